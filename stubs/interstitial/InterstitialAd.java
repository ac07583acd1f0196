// Stand-in for the ads library's interstitial ad: nothing is drawn; a load is answered on the main looper,
// and show reports shown, then dismissed, through the full-screen content callback.
package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdRequest;
import adsinternal.AdAnswer;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answer(adUnitId, callback);
    }

    /** A filled load hands the callback the ads library's interstitial, which every loader of the app keeps. */
    protected static void answer(String adUnitId, InterstitialAdLoadCallback callback) {
        AdAnswer.load(adUnitId, () -> callback.onAdLoaded(new com.google.android.gms.ads.interstitial.InterstitialAd()),
                code -> callback.onAdFailedToLoad(new LoadAdError(code)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
