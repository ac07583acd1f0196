// Stand-in for the ads library's ad server: every family's load is answered here, never over the network.
package adsinternal;

import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

public final class AdAnswer {

    /** Error code of an invalid request (a null or empty ad unit id). */
    public static final int INVALID_REQUEST = 1;

    /** Answers later on the main looper, never during the call: an ad unit id that is null or empty fails, any other fills. */
    public static void load(final String adUnitId, final Runnable fill, final IntConsumer fail) {
        later(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                fail.accept(INVALID_REQUEST);
            } else {
                fill.run();
            }
        });
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
