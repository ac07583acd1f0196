// Stand-in for the ads library's interstitial load callback: b receives the loaded ad, a a failed load.
package t3;

import j3.j_2;

public abstract class b_2 {
    public abstract void b(Object interstitialAd);

    public abstract void a(j_2 error);
}
