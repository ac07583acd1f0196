/*
 * Deprecated listener types that extend the ones buildClient takes, so legacy callers can hand
 * them to it unchanged.
 */
package app.auth.api;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public
abstract class LegacyApiBase {

    @Deprecated
    public interface LegacyConnectionCallbacks extends g4.g_2 {
    }

    @Deprecated
    public interface LegacyConnectionFailedListener extends g4.b_2 {
    }

    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }

}
