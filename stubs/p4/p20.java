// Stand-in for the ads library's logger: h warns, e reports an error.
package p4;

import android.util.Log;

public class p20 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
