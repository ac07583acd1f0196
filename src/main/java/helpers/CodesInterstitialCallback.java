/*
 * Ties FallbackInterstitialLoader to CodesActivity: each load result is written into the
 * activity's public interstitialAd field, and NavClickListener checks that field for null before
 * showing an ad.
 */
package helpers;

import com.dradario.all_village_map.codes.CodesActivity;

import interstitial.InterstitialAd;

/**
 * Keeps a loaded interstitial on CodesActivity; a failed "third_f_interstitial" retries with "third_interstitial".
 */
public class CodesInterstitialCallback extends FallbackInterstitialLoader {

    public CodesInterstitialCallback(CodesActivity activity, String adUnitId) {
        super(activity, adUnitId, "third");
    }

    @Override
    protected void keep(InterstitialAd interstitialAd) {
        ((CodesActivity) activity).interstitialAd = interstitialAd;
    }

    @Override
    protected FallbackInterstitialLoader forUnit(String fallbackUnitId) {
        // The retry gets a new callback bound to the same activity, so a fallback ad replaces the
        // null left there by the failure.
        return new CodesInterstitialCallback((CodesActivity) activity, fallbackUnitId);
    }
}
