// Replacement for the remote-config client's connector type.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
