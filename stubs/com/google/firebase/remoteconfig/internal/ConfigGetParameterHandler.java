// Replacement for the remote-config client's value reader: activated values first, then defaults.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    private static final String TAG = "RemoteConfig";

    /** Texts read as true. */
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** Texts read as false. */
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);

    public final ConfigStore activatedConfigsCache;
    public final ConfigStore defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigStore activatedConfigsCache, ConfigStore defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /** The store's value under the key, or null when the store has no config or no such key. */
    public static String getStringFromCache(ConfigStore store, String key) {
        ConfigContainer config = store.current();
        return config == null ? null : config.get(key);
    }

    /** The store's config, or null when it has none. */
    public static ConfigContainer getConfigsFromCache(ConfigStore store) {
        return store.current();
    }

    /** Notes that the key was read from the config. */
    public void callListeners(String key, ConfigContainer config) {
        Log.d(TAG, "Read " + key + " from the config fetched at " + (config == null ? "?" : config.fetchTimeMillis));
    }

    /** Reports a key that has no value of the type. */
    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w(TAG, "No value of type " + type + " for key " + key);
    }

    /** The value under the key as text: activated, else default, else "". */
    public String getString(String key) {
        String value = getStringFromCache(activatedConfigsCache, key);
        if (value != null) {
            callListeners(key, getConfigsFromCache(activatedConfigsCache));
            return value;
        }
        value = getStringFromCache(defaultConfigsCache, key);
        if (value != null) {
            return value;
        }
        logParameterValueDoesNotExist(key, "String");
        return "";
    }
}
