// Stand-in for the ads library's native ad loader builder: s1 takes the native ad listener, D0 the ad listener,
// L2 the options; b builds the loader.
package q3;

import android.os.RemoteException;

import p4.rx;
import p4.zo;

public class c0_2 {
    private final r2_2 targets = new r2_2();

    public c0_2(String adUnitId) {
        targets.adUnitId = adUnitId;
    }

    public void s1(rx nativeAdListener) throws RemoteException {
        targets.nativeAdListener = nativeAdListener;
    }

    public void D0(f3_2 adListener) throws RemoteException {
        targets.adListener = adListener;
    }

    public void L2(zo options) throws RemoteException {
    }

    public q2_2 b() throws RemoteException {
        return new q2_2(targets);
    }
}
