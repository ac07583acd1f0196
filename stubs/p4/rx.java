// Stand-in for the ads library's native ad listener wrapper.
package p4;

import com.google.android.gms.ads.nativead.NativeAd;

public class rx {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public rx(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
