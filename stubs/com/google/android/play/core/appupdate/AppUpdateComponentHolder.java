// Stand-in for the store's update service holder: the app's shared update component.
package com.google.android.play.core.appupdate;

public final class AppUpdateComponentHolder {
    public static AppUpdateComponent component;
}
