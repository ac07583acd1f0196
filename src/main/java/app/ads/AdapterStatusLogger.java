package app.ads;

import android.util.Log;

import java.util.Map;

/**
 * Shared stateless instance. Logs one line per adapter, e.g. "Adapter name: A, Description: D,
 * Latency: 12".
 */
public final class AdapterStatusLogger implements o3.c_2 {
    public static final AdapterStatusLogger INSTANCE = new AdapterStatusLogger();

    @Override
    public final void a(o3.b_2 status) {
        Map<String, o3.a_2> statusMap = status.c();

        for (String str : statusMap.keySet()) {
            o3.a_2 adapterStatus = statusMap.get(str);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", str, adapterStatus.a(), Integer.valueOf(adapterStatus.b())));
        }
    }
}
