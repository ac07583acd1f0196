/*
 * Handles the outcome of an interstitial load for MainActivity. A loaded ad is stored in
 * interstitialAd with a MainInterstitialCallback. A failure clears that field and, when the failed
 * id matches the saved "second_f_interstitial" value, loads the saved "second_interstitial" id
 * instead.
 */
package app.ads;

import utils.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.dradario.all_village_map.activity.MainActivity;

public class MainInterstitialLoader extends InterstitialAdLoadCallback {

    public final MainActivity activity;
    public final String adUnitId;

    public MainInterstitialLoader(MainActivity activity, String adUnitId){
        this.activity=activity;
        this.adUnitId=adUnitId;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.setFullScreenContentCallback(new MainInterstitialCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared first, so the activity holds no ad while any fallback load runs.
        activity.interstitialAd = null;
        // String.matches treats the saved value as a regular expression over the whole id. The
        // fallback loader carries "second_interstitial", so its own failure retries only if that
        // id also matches.
        if (adUnitId.matches(AdUtils.getConfig(activity, "second_f_interstitial"))) {
            String second_interstitial = AdUtils.getConfig(activity, "second_interstitial");

            InterstitialAd.load(activity, second_interstitial, new AdRequest.Builder().build(), new MainInterstitialLoader(activity, second_interstitial));
        }
    }

}
