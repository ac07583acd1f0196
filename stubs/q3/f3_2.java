// Stand-in for the ads library's ad listener wrapper.
package q3;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class f3_2 {
    private final AdListener adListener;

    public f3_2(AdListener adListener) {
        this.adListener = adListener;
    }

    public void onAdFailedToLoad(int code) {
        adListener.onAdFailedToLoad(new LoadAdError(code));
    }
}
