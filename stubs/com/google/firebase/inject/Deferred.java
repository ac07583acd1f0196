// Replacement for the remote-config client's deferred component: its handler is told when the component is available.
package com.google.firebase.inject;

public interface Deferred {

    interface DeferredHandler {
        void handle(Provider provider);
    }
}
