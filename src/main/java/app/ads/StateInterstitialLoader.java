/*
 * Handles the outcome of an interstitial load for StateActivity. A loaded ad goes into
 * interstitialManager with a StateInterstitialCallback. A failure clears that field and, when the
 * failed id matches the saved "third_f_interstitial" value, loads the saved "third_interstitial"
 * id instead.
 */
package app.ads;

import utils.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.dradario.all_village_map.activity.StateActivity;

public class StateInterstitialLoader extends InterstitialAdLoadCallback {

    public final StateActivity activity;
    public final String adUnitId;

    public StateInterstitialLoader(StateActivity activity, String adUnitId){
        this.activity=activity;
        this.adUnitId=adUnitId;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialManager = interstitialAd;
        activity.interstitialManager.setFullScreenContentCallback(new StateInterstitialCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared first, so the activity holds no ad while any fallback load runs.
        activity.interstitialManager = null;
        // matches treats the saved value as a regular expression over the whole id. The fallback
        // loader carries "third_interstitial", so its own failure retries only if that id also
        // matches.
        if (adUnitId.matches(AdUtils.getConfig(activity, "third_f_interstitial"))) {
            String third_interstitial = AdUtils.getConfig(activity, "third_interstitial");

            InterstitialAd.load(activity, third_interstitial, new AdRequest.Builder().build(), new StateInterstitialLoader(activity, third_interstitial));
        }
    }

}
