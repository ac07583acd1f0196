// Stand-in for the ads library's flag store: each flag holds its default value; there is nothing to read at start.
package p4;

import android.content.Context;

public class wm {
    public static final rm I7 = new rm(Boolean.FALSE);

    public static void c(Context context) {
    }

    public Object a(rm flag) {
        return flag.j();
    }
}
