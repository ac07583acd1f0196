package helpers;

import utils.AdUtils;

import ads.AdRequest;

import com.dradario.all_village_map.codes.NewDistrictActivity;

import interstitial.InterstitialAd;

/**
 * Keeps a loaded interstitial on NewDistrictActivity and retries a failed load with a fallback unit.
 */
public class DistrictInterstitialCallback extends t3.b_2 {

    public final NewDistrictActivity activity;
    public final String adUnitId;

    public DistrictInterstitialCallback(NewDistrictActivity activity, String adUnitId) {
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
        // Only the unit saved as "second_f_interstitial" retries, using "second_interstitial".
        // matches() reads the saved value as a regex over the whole id.
        if (adUnitId.matches(AdUtils.getConfig(activity, "second_f_interstitial"))) {
            String second_interstitial = AdUtils.getConfig(activity, "second_interstitial");
            InterstitialAd.load(activity, second_interstitial, new AdRequest(new AdRequest.AdRequestBuilder()), new DistrictInterstitialCallback(activity, second_interstitial));
        }
    }
}
