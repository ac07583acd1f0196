// Stand-in for the ads library's ad listener.
package ads;

public abstract class BannerAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
