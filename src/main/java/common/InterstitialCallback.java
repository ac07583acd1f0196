/*
 * Handles the results of PlaceActivity's interstitial loads: a success stores the ad in the
 * activity's interstitialAd field, and a failure clears that field. A failure of the unit saved as
 * "third_f_interstitial" also starts a load of the unit saved as "third_interstitial".
 */
package common;

import utils.AdUtils;

import com.dradario.all_village_map.codes.PlaceActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial on PlaceActivity and retries a failed load with a fallback unit.
 */
public class InterstitialCallback extends InterstitialAdLoadCallback {

    public final PlaceActivity activity;
    public final String adUnitId;

    public InterstitialCallback(PlaceActivity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        // matches() reads the saved value as a regex over the whole id. The retry's callback
        // carries the fallback id, so a failed retry loads again only if that id also matches.
        if (adUnitId.matches(AdUtils.getConfig(activity, "third_f_interstitial"))) {
            String third_interstitial = AdUtils.getConfig(activity, "third_interstitial");
            InterstitialAd.load(activity, third_interstitial, new AdRequest.Builder().build(), new InterstitialCallback(activity, third_interstitial));
        }
    }
}
