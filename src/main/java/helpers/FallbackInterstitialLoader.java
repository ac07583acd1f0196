package helpers;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import utils.AdUtils;

import ads.AdRequest;

import interstitial.InterstitialAd;

/**
 * Keeps a loaded interstitial on its activity and, when the unit saved as "<order>_f_interstitial"
 * fails, loads the one saved as "<order>_interstitial" once; matches() reads the saved value as a
 * regex over the whole id, as app.ads.MainInterstitialLoader does.
 */
public abstract class FallbackInterstitialLoader extends InterstitialAdLoadCallback {

    public final Activity activity;
    public final String adUnitId;
    public final String order;

    protected FallbackInterstitialLoader(Activity activity, String adUnitId, String order) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.order = order;
    }

    /** Sets the activity's interstitialAd (null after a failure). */
    protected abstract void keep(InterstitialAd interstitialAd);

    /** A loader of the same kind for the fallback unit. */
    protected abstract FallbackInterstitialLoader forUnit(String fallbackUnitId);

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        keep(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        keep(null);
        if (adUnitId.matches(AdUtils.getConfig(activity, order + "_f_interstitial"))) {
            String fallbackUnitId = AdUtils.getConfig(activity, order + "_interstitial");
            InterstitialAd.load(activity, fallbackUnitId, new AdRequest(new AdRequest.AdRequestBuilder()), forUnit(fallbackUnitId));
        }
    }
}
