// Stand-in for the ads library's interstitial ad: nothing is drawn; a load is answered on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import adsinternal.AdAnswer;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdAnswer.load(adUnitId, () -> callback.onAdLoaded(new InterstitialAd()),
                code -> callback.onAdFailedToLoad(new LoadAdError(code)));
    }

    public void show(Activity activity) {
    }
}
