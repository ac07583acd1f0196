/*
 * Ties FallbackInterstitialLoader to DIstrictActivity's interstitialAd field. It uses the same
 * "third" order as the CodesActivity and PinCodeActivity callbacks, so all three read the same
 * saved units.
 */
package listeners;

import com.dradario.all_village_map.activity.DIstrictActivity;

import helpers.FallbackInterstitialLoader;

import interstitial.InterstitialAd;

/**
 * Keeps a loaded interstitial on DIstrictActivity; a failed "third_f_interstitial" retries with "third_interstitial".
 */
public class DistrictInterstitialLoader extends FallbackInterstitialLoader {

    public DistrictInterstitialLoader(DIstrictActivity activity, String adUnitId) {
        super(activity, adUnitId, "third");
    }

    @Override
    protected void keep(InterstitialAd interstitialAd) {
        ((DIstrictActivity) activity).interstitialAd = interstitialAd;
    }

    @Override
    protected FallbackInterstitialLoader forUnit(String fallbackUnitId) {
        // A new callback on the same activity, so the retried load fills the same field.
        return new DistrictInterstitialLoader((DIstrictActivity) activity, fallbackUnitId);
    }
}
