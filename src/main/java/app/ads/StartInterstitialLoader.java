/*
 * Handles the outcome of an interstitial load for StartActivity. A loaded ad goes into
 * interstitialManager with a StartInterstitialCallback. A failure clears that field and, when the
 * failed id matches the saved "first_f_interstitial" value, loads the saved "first_interstitial"
 * id instead.
 */
package app.ads;

import utils.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.dradario.all_village_map.activity.StartActivity;

public class StartInterstitialLoader extends InterstitialAdLoadCallback {

    public final StartActivity activity;
    public final String adUnitId;

    public StartInterstitialLoader(StartActivity activity, String adUnitId){
        this.activity=activity;
        this.adUnitId=adUnitId;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialManager = interstitialAd;
        activity.interstitialManager.setFullScreenContentCallback(new StartInterstitialCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared first, so the activity holds no ad while any fallback load runs.
        activity.interstitialManager = null;
        // matches treats the saved value as a regular expression over the whole id. The fallback
        // loader carries "first_interstitial", so its own failure retries only if that id also
        // matches.
        if (adUnitId.matches(AdUtils.getConfig(activity, "first_f_interstitial"))) {
            String first_interstitial = AdUtils.getConfig(activity, "first_interstitial");
            InterstitialAd.load(activity, first_interstitial, new AdRequest.Builder().build(), new StartInterstitialLoader(activity, first_interstitial));
        }
    }

}
