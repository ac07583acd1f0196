// Stand-in for the ads library's interstitial ad under its short name.
package t3;

import android.content.Context;

import interstitial.InterstitialAd;
import j3.e_2;

public class a_2 extends InterstitialAd {

    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        answer(adUnitId, callback);
    }
}
