// Replacement for the remote-config client's metadata: fetch settings and the last fetch, kept in preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class FetchMetadata {
    public static final String MINIMUM_FETCH_INTERVAL = "minimum_fetch_interval_in_seconds";
    public static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
