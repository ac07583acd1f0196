// Stand-in for the store's update info: no update is available.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /** One of UpdateAvailability's values. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** The intent that starts an update of the given kind; none, as no update is available. */
    public PendingIntent updateIntent(AppUpdateOptions options) {
        return null;
    }
}
