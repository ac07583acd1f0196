/*
 * Ties FallbackInterstitialLoader to NewDistrictActivity: loaded ads land in its interstitialAd
 * field, which ItemClickListener checks for null before showing one when a district row is tapped.
 */
package helpers;

import com.dradario.all_village_map.codes.NewDistrictActivity;

import interstitial.InterstitialAd;

/**
 * Keeps a loaded interstitial on NewDistrictActivity; a failed "second_f_interstitial" retries with "second_interstitial".
 */
public class DistrictInterstitialCallback extends FallbackInterstitialLoader {

    public DistrictInterstitialCallback(NewDistrictActivity activity, String adUnitId) {
        super(activity, adUnitId, "second");
    }

    @Override
    protected void keep(InterstitialAd interstitialAd) {
        ((NewDistrictActivity) activity).interstitialAd = interstitialAd;
    }

    @Override
    protected FallbackInterstitialLoader forUnit(String fallbackUnitId) {
        // A new callback on the same activity, so the retried load fills the same field.
        return new DistrictInterstitialCallback((NewDistrictActivity) activity, fallbackUnitId);
    }
}
