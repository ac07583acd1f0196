package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The settings fetched at launch (ad units, click interval), kept in the app's preferences.
 */
public class AdUtils {

    public static final String PREFS = "AdUtils";

    /** True once the splash has saved every fetched value. */
    public static Boolean adData = Boolean.FALSE;

    public static void saveValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The saved value, or "" when nothing was saved under the key. */
    public static String getConfig(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
