// Stand-in for Material's snackbar manager: shows one snackbar at a time and dismisses it after its duration.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class g_2 {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    public static final int DISMISS_EVENT_ACTION = 1;
    public static final int DISMISS_EVENT_TIMEOUT = 2;

    private static g_2 instance;

    /** The lock of the queue state. */
    public final Object a = new Object();
    /** Main-looper handler whose messages (obj = record) time records out. */
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        c_2 record = (c_2) message.obj;
        synchronized (a) {
            if (this.c == record || this.d == record) {
                a(record, DISMISS_EVENT_TIMEOUT);
            }
        }
        return true;
    });
    /** The snackbar shown now. */
    public c_2 c;
    /** The snackbar shown next. */
    public c_2 d;

    /** A snackbar as the manager sees it. */
    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    /** A queued or shown snackbar with its duration. */
    public static final class c_2 {
        public final b_2 a;
        public int b;

        public c_2(int duration, b_2 callback) {
            this.b = duration;
            this.a = callback;
        }
    }

    public static g_2 b() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public boolean c(b_2 callback) {
        return c != null && c.a == callback;
    }

    public boolean d(b_2 callback) {
        return d != null && d.a == callback;
    }

    /** Dismisses the record's snackbar; false when it has none. */
    public boolean a(c_2 record, int event) {
        if (record.a == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        record.a.dismiss(event);
        return true;
    }

    /** Schedules the record's timeout, unless it is indefinite. */
    public void g(c_2 record) {
        if (record.b == LENGTH_INDEFINITE) {
            return;
        }
        long delay = record.b > 0 ? record.b : record.b == LENGTH_SHORT ? 1500L : 2750L;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), delay);
    }

    /** Shows the next snackbar, if any. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.a.show();
            g(c);
        }
    }

    public void dismiss(b_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d(callback)) {
                a(d, event);
            }
        }
    }

    public void onDismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            } else if (d(callback)) {
                d = null;
            }
        }
    }
}
