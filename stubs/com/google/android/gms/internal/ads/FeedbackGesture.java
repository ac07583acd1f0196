// Stand-in for the ads library's gesture feedback types.
package com.google.android.gms.internal.ads;

public enum FeedbackGesture {
    NONE, SHAKE, FLICK
}
