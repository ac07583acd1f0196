// Stand-in for the store's update component: provides the update manager.
package com.google.android.play.core.appupdate;

public final class AppUpdateComponent {
    public final AppUpdateManagerProvider managerProvider;

    public AppUpdateComponent(AppUpdateModule module) {
        this.managerProvider = new AppUpdateManagerProvider(module);
    }
}
