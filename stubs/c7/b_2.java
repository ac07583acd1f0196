// Replacement for the remote-config client's connector proxy: holds the connector once it is available.
package c7;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public final AtomicReference<z6.a_2> a = new AtomicReference<>();
}
