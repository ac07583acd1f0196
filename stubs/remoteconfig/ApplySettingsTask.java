// Replacement for the remote-config client's settings step: stores the settings in the fetch metadata.
package remoteconfig;

import java.util.concurrent.Callable;

import com.google.firebase.remoteconfig.internal.FetchMetadata;

public final class ApplySettingsTask implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final RemoteConfigSettings settings;

    public ApplySettingsTask(RemoteConfig remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Stores only the interval; the public client also stores the fetch timeout.
        remoteConfig.fetchHandler.metadata.preferences.edit()
                .putLong(FetchMetadata.MINIMUM_FETCH_INTERVAL, settings.minimumFetchIntervalSeconds)
                .commit();
        return null;
    }
}
