// Stand-in for the ads library's native ad loader: i4 loads; the answer comes on the main looper.
package q3;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import adsinternal.AdAnswer;

public class q2_2 {
    private final r2_2 targets;

    public q2_2(r2_2 targets) {
        this.targets = targets;
    }

    public void i4(c2_2 request) throws RemoteException {
        AdAnswer.load(targets.adUnitId, () -> {
            if (targets.nativeAdListener != null) {
                targets.nativeAdListener.onNativeAdLoaded(new NativeAd(targets.adUnitId));
            }
        }, code -> {
            if (targets.adListener != null) {
                targets.adListener.onAdFailedToLoad(code);
            }
        });
    }
}
