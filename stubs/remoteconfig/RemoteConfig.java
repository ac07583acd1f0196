// Replacement for the remote-config client: fetched, activated and default configs, and the values read.
package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigStore;
import com.google.firebase.remoteconfig.internal.FetchMetadata;

import java.io.File;
import java.util.concurrent.Executor;

public final class RemoteConfig {
    /** Where the config is fetched from (setting app.config.url). */
    public static String configUrl = System.getProperty("app.config.url", "http://localhost:8085/remote-config");

    public final Executor executor;
    /** The fetched config, not yet activated. */
    public final ConfigStore fetchedConfigsCache;
    /** The activated config, which the values are read from. */
    public final ConfigStore activatedConfigsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;

    public RemoteConfig(Context context, Executor executor, String namespace) {
        this.executor = executor;
        File dir = context.getFilesDir();
        fetchedConfigsCache = new ConfigStore(executor, new File(dir, "config_" + namespace + "_fetched.json"));
        activatedConfigsCache = new ConfigStore(executor, new File(dir, "config_" + namespace + "_activated.json"));
        ConfigStore defaults = new ConfigStore(executor, new File(dir, "config_" + namespace + "_defaults.json"));
        FetchMetadata metadata = new FetchMetadata(
                context.getSharedPreferences("config_" + namespace + "_settings", Context.MODE_PRIVATE));
        fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache, metadata);
        getHandler = new ConfigGetParameterHandler(activatedConfigsCache, defaults);
    }

    /** The value under the key as text ("" when there is none). */
    public String a(String key) {
        return getHandler.getString(key);
    }
}
