package app.adutils;

import android.widget.Button;
import android.widget.TextView;

import com.dradario.all_village_map.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a native ad's headline, body and call-to-action into the views of R.layout.ad_unified and
 * registers the ad on its view.
 */
public final class NativeAdBinder {

    public void bind(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }
}
