// Replacement for Play services' Status: a result code with its message, resolution and detail, read from a
// parcel by the app's StatusCreator.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.api.StatusCreator;

public final class Status implements Parcelable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int object = i4.b_2.begin(parcel);
        int field = i4.b_2.begin(parcel);
        parcel.writeInt(code);
        i4.b_2.finish(parcel, 1, field);
        if (message != null) {
            field = i4.b_2.begin(parcel);
            parcel.writeString(message);
            i4.b_2.finish(parcel, 2, field);
        }
        if (intent != null) {
            field = i4.b_2.begin(parcel);
            intent.writeToParcel(parcel, flags);
            i4.b_2.finish(parcel, 3, field);
        }
        if (detail != null) {
            field = i4.b_2.begin(parcel);
            detail.writeToParcel(parcel, flags);
            i4.b_2.finish(parcel, 4, field);
        }
        field = i4.b_2.begin(parcel);
        parcel.writeInt(version);
        i4.b_2.finish(parcel, 1000, field);
        i4.b_2.finish(parcel, 0x4F45, object);
    }
}
