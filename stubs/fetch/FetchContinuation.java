// Replacement for the remote-config client's fetch step: fetches unless the last fetch is within the minimum interval.
package fetch;

import com.google.firebase.remoteconfig.internal.a_2;

import java.io.IOException;

import org.json.JSONException;

import e5.i_2;
import e5.l_2;
import o7.FetchMetadata;
import o7.e_2;

public final class FetchContinuation implements e5.a_2<e_2, i_2<e_2>> {
    private final a_2 fetchHandler;
    private final long minimumFetchIntervalSeconds;

    public FetchContinuation(a_2 fetchHandler, long minimumFetchIntervalSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    /** Given the kept fetched config, gives it back while it is fresh enough, else fetches and keeps a new one. */
    @Override
    public i_2<e_2> a(i_2<e_2> kept) {
        long now = System.currentTimeMillis();
        long lastFetch = fetchHandler.g.a.getLong(FetchMetadata.LAST_FETCH_TIME, -1L);
        if (kept.m() && lastFetch >= 0 && now < lastFetch + minimumFetchIntervalSeconds * 1000L) {
            return l_2.forResult(kept.getResult());
        }
        e_2 fetched;
        try {
            fetched = fetchHandler.fetch();
        } catch (IOException | JSONException e) {
            return l_2.forException(e);
        }
        fetchHandler.g.a.edit().putLong(FetchMetadata.LAST_FETCH_TIME, fetched.fetchTimeMillis).apply();
        return fetchHandler.e.put(fetched);
    }
}
