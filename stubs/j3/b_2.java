// Stand-in for the ads library's ad listener; c receives a failed load.
package j3;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 extends AdListener {
    public void c(j_2 error) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        c(new j_2(error.getCode()));
    }
}
