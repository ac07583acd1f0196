// Stand-in for the ads library's native ad listener wrapper.
package p4;

public class rx {
    private final x3.b_2.c_2 listener;

    public rx(x3.b_2.c_2 listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(x3.b_2 nativeAd) {
        listener.b(nativeAd);
    }
}
