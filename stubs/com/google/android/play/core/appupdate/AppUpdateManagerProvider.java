// Stand-in for the store's lazy provider: makes the update manager once, on first use.
package com.google.android.play.core.appupdate;

public final class AppUpdateManagerProvider {
    private AppUpdateManager manager;

    public AppUpdateManagerProvider(AppUpdateModule module) {
    }

    public synchronized AppUpdateManager get() {
        if (manager == null) {
            manager = new AppUpdateManager();
        }
        return manager;
    }
}
