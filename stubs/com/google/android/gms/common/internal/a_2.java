// Stand-in for Play services' base client with its nested callback types; sign-in is not rebuilt.
package com.google.android.gms.common.internal;

public abstract class a_2 {

    /** Callbacks handed to Api.Client.a. */
    public interface e_2 {
    }

    /** Callbacks handed to Api.Client.l. */
    public interface c_2 {
    }
}
