/*
 * Ties FallbackInterstitialLoader to PinMainActivity: loaded ads land in its interstitialAd field,
 * which ItemClickListener's state branch checks for null before showing one.
 */
package helpers;

import com.dradario.all_village_map.codes.PinMainActivity;

import interstitial.InterstitialAd;

/**
 * Keeps a loaded interstitial on PinMainActivity; a failed "second_f_interstitial" retries with "second_interstitial".
 */
public class StateInterstitialCallback extends FallbackInterstitialLoader {

    public StateInterstitialCallback(PinMainActivity activity, String adUnitId) {
        super(activity, adUnitId, "second");
    }

    @Override
    protected void keep(InterstitialAd interstitialAd) {
        ((PinMainActivity) activity).interstitialAd = interstitialAd;
    }

    @Override
    protected FallbackInterstitialLoader forUnit(String fallbackUnitId) {
        // A new callback on the same activity, so the retried load fills the same field.
        return new StateInterstitialCallback((PinMainActivity) activity, fallbackUnitId);
    }
}
