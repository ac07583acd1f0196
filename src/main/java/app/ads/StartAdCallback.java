package app.ads;

import android.content.IntentSender;

import app.adutils.NativeAdBinder;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.activity.StartActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

/**
 * The int constructor argument is not kept.
 */
public final class StartAdCallback implements q6.b_2, NativeAd.OnNativeAdLoadedListener {
    public final StartActivity startActivity;

    public StartAdCallback(StartActivity startActivity,int i) {
        this.startActivity = startActivity;
    }

    @Override
    public void a(Object obj) {
        h6.a_2 updateInfo = (h6.a_2) obj;
        Objects.requireNonNull(startActivity);

        // Unlike AdCallbackHandler.a, only updateInfo.a equal to 3 starts the update flow. A
        // SendIntentException is only printed.
        if (updateInfo.a == 3) {
            try {
                startActivity.appUpdateManager.b(updateInfo, 1, startActivity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any earlier view in nativeAdLayout with the newly bound ad.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) startActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        new NativeAdBinder().bind(nativeAd, adView);
        startActivity.nativeAdLayout.removeAllViews();
        startActivity.nativeAdLayout.addView(adView);
    }
}
