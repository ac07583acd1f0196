// Replacement for Play services' Scope: a versioned scope name, read from a parcel by the app's ScopeCreator.
package com.google.android.gms.common.api;

import android.os.Parcelable;

import app.auth.api.ScopeCreator;

public final class Scope {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();

    public final int version;
    public final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }
}
