// Stand-in for the ads library's interstitial ad: nothing is drawn; a load is answered on the main looper,
// and show reports shown, then dismissed, through the full-screen callback given to b.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import adsinternal.AdAnswer;
import n1.m_2;

public class InterstitialAd {
    private m_2 fullScreenCallback;

    public static void load(Context context, String adUnitId, AdRequest request, t3.b_2 callback) {
        answer(adUnitId, callback);
    }

    /** A filled load hands the callback a t3.a_2, the interstitial every loader of the app keeps. */
    protected static void answer(String adUnitId, t3.b_2 callback) {
        AdAnswer.load(adUnitId, () -> callback.b(new t3.a_2()), code -> callback.a(new j3.j_2(code)));
    }

    public void b(m_2 fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    public void show(Activity activity) {
        if (fullScreenCallback != null) {
            fullScreenCallback.f();
            fullScreenCallback.d();
        }
    }
}
