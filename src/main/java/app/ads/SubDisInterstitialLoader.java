/*
 * Handles the outcome of an interstitial load for SubDisActivity. A loaded ad goes into
 * interstitialManager with a SubDisInterstitialCallback. A failure clears that field and, when the
 * failed id matches the saved "third_f_interstitial" value, loads the saved "third_interstitial"
 * id instead.
 */
package app.ads;

import utils.AdUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.dradario.all_village_map.activity.SubDisActivity;

public class SubDisInterstitialLoader extends InterstitialAdLoadCallback {

    public final SubDisActivity activity;
    public final String adUnitId;

    public SubDisInterstitialLoader(SubDisActivity activity, String adUnitId){
        this.activity=activity;
        this.adUnitId=adUnitId;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialManager = interstitialAd;
        activity.interstitialManager.setFullScreenContentCallback(new SubDisInterstitialCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared first, so the activity holds no ad while any fallback load runs.
        activity.interstitialManager = null;
        // Uses the same "third_" keys as StateInterstitialLoader. matches reads the saved value as
        // a regular expression over the whole id, so a fallback failure retries only if
        // "third_interstitial" also matches.
        if (adUnitId.matches(AdUtils.getConfig(activity, "third_f_interstitial"))) {
            String third_interstitial = AdUtils.getConfig(activity, "third_interstitial");

            InterstitialAd.load(activity, third_interstitial, new AdRequest.Builder().build(), new SubDisInterstitialLoader(activity, third_interstitial));
        }
    }

}
