// Stand-in for the ads library's request mapper; the stand-in sends the request as it is.
package q3;

import android.content.Context;

public class m3_2 {
    public static final m3_2 a = new m3_2();

    public c2_2 a(Context context, c2_2 request) {
        return request;
    }
}
