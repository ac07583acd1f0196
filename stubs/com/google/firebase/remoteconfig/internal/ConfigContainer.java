// Replacement for the remote-config client's config: the key/values of one fetch and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject values;
    public final long fetchTimeMillis;

    public ConfigContainer(JSONObject values, long fetchTimeMillis) {
        this.values = values;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    /** The value under the key as text, or null when the key is absent. */
    public String get(String key) {
        return values.has(key) ? values.optString(key) : null;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("values", values).put("fetch_time", fetchTimeMillis).toString();
    }

    public static ConfigContainer fromJson(String json) throws JSONException {
        JSONObject stored = new JSONObject(json);
        return new ConfigContainer(stored.getJSONObject("values"), stored.getLong("fetch_time"));
    }
}
