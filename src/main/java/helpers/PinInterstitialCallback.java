package helpers;

import utils.AdUtils;

import ads.AdRequest;

import com.dradario.all_village_map.codes.PinCodeActivity;

import interstitial.InterstitialAd;

/**
 * Keeps a loaded interstitial on PinCodeActivity and retries a failed load with a fallback unit.
 */
public class PinInterstitialCallback extends t3.b_2 {

    public final PinCodeActivity activity;
    public final String adUnitId;

    public PinInterstitialCallback(PinCodeActivity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void b(Object interstitialAd) {
        activity.interstitialAd = (InterstitialAd) interstitialAd;
    }

    @Override
    public void a(j3.j_2 loadAdError) {
        activity.interstitialAd = null;
        // Only the unit saved as "third_f_interstitial" retries, using "third_interstitial".
        // matches() reads the saved value as a regex over the whole id.
        if (adUnitId.matches(AdUtils.getConfig(activity, "third_f_interstitial"))) {
            String third_interstitial = AdUtils.getConfig(activity, "third_interstitial");
            InterstitialAd.load(activity, third_interstitial, new AdRequest(new AdRequest.AdRequestBuilder()), new PinInterstitialCallback(activity, third_interstitial));
        }
    }
}
