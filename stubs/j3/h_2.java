// Stand-in for the ads library's banner view.
package j3;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class h_2 extends BaseAdView {
    public h_2(Context context) {
        super(context);
    }
}
