/*
 * Allocates a DisplayMetrics, lets the given Display fill it and returns it; a null display fails
 * with a NullPointerException.
 */
package helpers;

import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayUtils {

    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
