// Stand-in for the store's update options: the kind of update (AppUpdateType).
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    public final int updateType;

    private AppUpdateOptions(int updateType) {
        this.updateType = updateType;
    }

    public static AppUpdateOptions defaultOptions(int updateType) {
        return new AppUpdateOptions(updateType);
    }
}
