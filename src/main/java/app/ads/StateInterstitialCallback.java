/*
 * Full-screen content callback that StateInterstitialLoader attaches to each interstitial it loads
 * for StateActivity.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Takes no action on any callback.
 */
public class StateInterstitialCallback extends FullScreenContentCallback {
    /**
     * The loader argument is not stored.
     */
    public StateInterstitialCallback(StateInterstitialLoader loader) {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdImpression() {

    }
}
