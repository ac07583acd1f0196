// Stand-in for the ads library's banner size, in dp.
package j3;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class f_2 extends AdSize {
    public f_2(int width, int height) {
        super(width, height);
    }

    /** A banner as wide as the given width in dp, at the standard banner height. */
    public static f_2 a(Context context, int width) {
        return new f_2(width, 50);
    }
}
