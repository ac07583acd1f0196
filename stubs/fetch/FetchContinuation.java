// Replacement for the remote-config client's fetch step: fetches unless the last fetch is within the minimum interval.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchMetadata;

import java.io.IOException;

import org.json.JSONException;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler fetchHandler;
    private final long minimumFetchIntervalSeconds;

    public FetchContinuation(ConfigFetchHandler fetchHandler, long minimumFetchIntervalSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    /** Given the kept fetched config, gives it back while it is fresh enough, else fetches and keeps a new one. */
    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> kept) {
        long now = System.currentTimeMillis();
        long lastFetch = fetchHandler.metadata.preferences.getLong(FetchMetadata.LAST_FETCH_TIME, -1L);
        if (kept.isSuccessful() && lastFetch >= 0 && now < lastFetch + minimumFetchIntervalSeconds * 1000L) {
            return Tasks.forResult(kept.getResult());
        }
        ConfigContainer fetched;
        try {
            fetched = fetchHandler.fetch();
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
        fetchHandler.metadata.preferences.edit().putLong(FetchMetadata.LAST_FETCH_TIME, fetched.fetchTimeMillis).apply();
        return fetchHandler.fetchedConfigsCache.put(fetched);
    }
}
