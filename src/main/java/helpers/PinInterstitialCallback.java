/*
 * Ties FallbackInterstitialLoader to PinCodeActivity: loaded ads land in its interstitialAd field,
 * which PinCodeClickListener checks for null before showing one.
 */
package helpers;

import com.dradario.all_village_map.codes.PinCodeActivity;

import interstitial.InterstitialAd;

/**
 * Keeps a loaded interstitial on PinCodeActivity; a failed "third_f_interstitial" retries with "third_interstitial".
 */
public class PinInterstitialCallback extends FallbackInterstitialLoader {

    public PinInterstitialCallback(PinCodeActivity activity, String adUnitId) {
        super(activity, adUnitId, "third");
    }

    @Override
    protected void keep(InterstitialAd interstitialAd) {
        ((PinCodeActivity) activity).interstitialAd = interstitialAd;
    }

    @Override
    protected FallbackInterstitialLoader forUnit(String fallbackUnitId) {
        // A new callback on the same activity, so the retried load fills the same field.
        return new PinInterstitialCallback((PinCodeActivity) activity, fallbackUnitId);
    }
}
