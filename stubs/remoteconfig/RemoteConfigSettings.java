// Replacement for the remote-config client's settings.
package remoteconfig;

public final class RemoteConfigSettings {
    public final long minimumFetchIntervalSeconds;

    public RemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    /**
     * Lacks the public builder's fetch timeout and setters.
     */
    public static final class Builder {
        public long minimumFetchIntervalSeconds = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
