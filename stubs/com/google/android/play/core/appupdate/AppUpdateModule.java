// Stand-in for the store's update module: the context the update service runs in.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateModule {
    public final Context context;

    public AppUpdateModule(Context context, int unused) {
        this.context = context;
    }
}
