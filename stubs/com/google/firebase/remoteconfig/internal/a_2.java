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

import o7.ConfigStore;
import o7.FetchMetadata;
import o7.e_2;
import remoteconfig.RemoteConfig;

public final class a_2 {
    /** The minimum fetch interval (seconds) used while none is stored. */
    public static final long i_3 = TimeUnit.HOURS.toSeconds(12);

    /** Runs the fetch. */
    public final Executor c;
    /** The fetched config. */
    public final ConfigStore e;
    public final FetchMetadata g;

    public a_2(Executor executor, ConfigStore fetched, FetchMetadata metadata) {
        this.c = executor;
        this.e = fetched;
        this.g = metadata;
    }

    /** Fetches the config now, on the caller's thread. */
    public e_2 fetch() throws IOException, JSONException {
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
            return new e_2(new JSONObject(body.toString(StandardCharsets.UTF_8.name())), System.currentTimeMillis());
        } finally {
            connection.disconnect();
        }
    }
}
