package utils;

import android.content.Context;

/**
 * Counts the taps that open a screen; the screens load an interstitial on every "click"-th count.
 */
public class ClickCounter {

    public static final String PREFS = "ClickCounter";

    public static int getCount(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("count", 0);
    }

    public static void increment(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("count", getCount(context) + 1).apply();
    }
}
