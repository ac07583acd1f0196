// Replacement for the remote-config client's connector proxy: holds the connector once it is available.
package com.google.firebase.analytics.connector;

import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsConnectorProxy {
    public final AtomicReference<AnalyticsConnector> connector = new AtomicReference<>();
}
