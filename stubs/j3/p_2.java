// Stand-in for the ads library's background load of a native ad.
package j3;

import android.os.RemoteException;

import p4.p20;
import q3.c2_2;

public class p_2 implements Runnable {
    private final d_2 loader;
    private final c2_2 request;

    public p_2(d_2 loader, c2_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.i4(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            p20.e("Failed to load ad.", e);
        }
    }
}
