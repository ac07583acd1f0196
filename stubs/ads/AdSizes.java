// Stand-in for the ads library's banner size, in dp.
package ads;

import android.content.Context;

public final class AdSizes {
    public static final AdSizes BANNER = new AdSizes(320, 50);

    public final int width;
    public final int height;

    public AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp, at the standard banner height. */
    public static AdSizes getAnchoredAdaptiveSize(Context context, int width) {
        return new AdSizes(width, BANNER.height);
    }
}
