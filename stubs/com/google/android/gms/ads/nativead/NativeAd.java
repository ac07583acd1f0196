// Stand-in for the ads library's native ad: a headline, a body and a call-to-action text.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    public NativeAd(String adUnitId) {
        this.headline = "Test ad";
        this.body = "Native ad of unit " + adUnitId;
        this.callToAction = "Open";
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** Receives a loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
