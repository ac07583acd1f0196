// Replacement for the remote-config client's value reader: activated values first, then defaults.
package o7;

import android.util.Log;

import java.util.regex.Pattern;

public final class i_2 {
    private static final String TAG = "RemoteConfig";

    /** Texts read as true. */
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** Texts read as false. */
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);

    /** The activated config. */
    public final ConfigStore c;
    /** The default values. */
    public final ConfigStore d;

    public i_2(ConfigStore activated, ConfigStore defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** The store's value under the key, or null when the store has no config or no such key. */
    public static String c(ConfigStore store, String key) {
        e_2 config = store.current();
        return config == null ? null : config.get(key);
    }

    /** The store's config, or null when it has none. */
    public static e_2 b(ConfigStore store) {
        return store.current();
    }

    /** Notes that the key was read from the config. */
    public void a(String key, e_2 config) {
        Log.d(TAG, "Read " + key + " from the config fetched at " + (config == null ? "?" : config.fetchTimeMillis));
    }

    /** Reports a key that has no value of the type. */
    public static void d(String key, String type) {
        Log.w(TAG, "No value of type " + type + " for key " + key);
    }

    /** The value under the key as text: activated, else default, else "". */
    public String getString(String key) {
        String value = c(c, key);
        if (value != null) {
            a(key, b(c));
            return value;
        }
        value = c(d, key);
        if (value != null) {
            return value;
        }
        d(key, "String");
        return "";
    }
}
