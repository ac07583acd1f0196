// Stand-in for Play services' signed-in account; sign-in is not rebuilt.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
}
