// Replacement for the remote-config client: fetched, activated and default configs, and the values read.
package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.a_2;

import java.io.File;
import java.util.concurrent.Executor;

import o7.ConfigStore;
import o7.FetchMetadata;
import o7.i_2;

public final class RemoteConfig {
    /** Where the config is fetched from (setting app.config.url). */
    public static String configUrl = System.getProperty("app.config.url", "http://localhost:8085/remote-config");

    public final Executor executor;
    /** The fetched config, not yet activated. */
    public final ConfigStore c;
    /** The activated config, which the values are read from. */
    public final ConfigStore d;
    public final a_2 fetchHandler;
    public final i_2 g;

    public RemoteConfig(Context context, Executor executor, String namespace) {
        this.executor = executor;
        File dir = context.getFilesDir();
        c = new ConfigStore(executor, new File(dir, "config_" + namespace + "_fetched.json"));
        d = new ConfigStore(executor, new File(dir, "config_" + namespace + "_activated.json"));
        ConfigStore defaults = new ConfigStore(executor, new File(dir, "config_" + namespace + "_defaults.json"));
        FetchMetadata metadata = new FetchMetadata(
                context.getSharedPreferences("config_" + namespace + "_settings", Context.MODE_PRIVATE));
        fetchHandler = new a_2(executor, c, metadata);
        g = new i_2(d, defaults);
    }

    /** The value under the key as text ("" when there is none). */
    public String a(String key) {
        return g.getString(key);
    }
}
