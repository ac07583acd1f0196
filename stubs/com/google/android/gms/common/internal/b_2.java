// Stand-in for Play services' client settings handed to a client builder; sign-in is not rebuilt.
package com.google.android.gms.common.internal;

public final class b_2 {
}
