// Replacement for the remote-config client's component provider.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
