// Replacement for the remote-config client's fetcher: gets the key/values over HTTP from the config URL.
package com.google.firebase.remoteconfig.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.RemoteConfig;

/**
 * Unlike Firebase's fetch handler, which posts to the Remote Config backend, honours the minimum
 * fetch interval and answers with a Task, fetch() here blocks the caller on a plain GET of
 * RemoteConfig.configUrl and never consults the metadata or cache.
 */
public final class ConfigFetchHandler {
    /** The minimum fetch interval (seconds) used while none is stored. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);

    /** Runs the fetch. */
    public final Executor executor;
    public final ConfigStore fetchedConfigsCache;
    public final FetchMetadata metadata;

    public ConfigFetchHandler(Executor executor, ConfigStore fetchedConfigsCache, FetchMetadata metadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.metadata = metadata;
    }

    /** Fetches the config now, on the caller's thread. */
    public ConfigContainer fetch() throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(RemoteConfig.configUrl).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Config fetch answered HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new ConfigContainer(new JSONObject(body.toString(StandardCharsets.UTF_8.name())), System.currentTimeMillis());
        } finally {
            connection.disconnect();
        }
    }
}
