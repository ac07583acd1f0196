// Replacement for Play services' Status: a result code with its message, resolution and detail, read from a
// parcel by the app's StatusCreator.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.auth.api.StatusCreator;

public final class Status {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();

    public final int version;
    public final int code;
    public final String message;
    public final PendingIntent intent;
    public final e4.b_2 detail;

    public Status(int version, int code, String message, PendingIntent intent, e4.b_2 detail) {
        this.version = version;
        this.code = code;
        this.message = message;
        this.intent = intent;
        this.detail = detail;
    }
}
