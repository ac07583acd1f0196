// Replacement for Play services' Scope: a versioned scope name, read from a parcel by the app's ScopeCreator.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.api.ScopeCreator;

public final class Scope implements Parcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();

    public final int version;
    public final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int object = i4.b_2.begin(parcel);
        int field = i4.b_2.begin(parcel);
        parcel.writeInt(version);
        i4.b_2.finish(parcel, 1, field);
        if (scopeUri != null) {
            field = i4.b_2.begin(parcel);
            parcel.writeString(scopeUri);
            i4.b_2.finish(parcel, 2, field);
        }
        i4.b_2.finish(parcel, 0x4F45, object);
    }
}
