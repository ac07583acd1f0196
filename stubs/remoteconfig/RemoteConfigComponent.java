// Replacement for the remote-config client's component: gives the app's remote config.
package remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RemoteConfigComponent {
    private final Context context;
    private final Executor executor;
    private RemoteConfig defaultConfig;

    public RemoteConfigComponent(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            // The namespace is "default" here; the public client's default namespace is
            // "firebase".
            defaultConfig = new RemoteConfig(context, executor, "default");
        }
        return defaultConfig;
    }
}
