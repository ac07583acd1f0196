/*
 * Runs when a native ad arrives: inflates the ad_unified layout, binds the ad's assets through
 * NativeAdBinder, and swaps the result into CodesActivity's slot.
 */
package nativead;

import app.adutils.NativeAdBinder;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.codes.CodesActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows CodesActivity's loaded native ad, replacing any earlier view in nativeAdLayout.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final CodesActivity activity;

    public NativeAdLoadedListener(CodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated without a parent, so the view is attached only by the addView below.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        new NativeAdBinder().bind(nativeAd, adView);
        // Clearing first keeps the slot at one child even if several ads load.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(adView);
    }
}
