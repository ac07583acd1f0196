// Stand-in for the ads library's ad request and its builder.
package j3;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
