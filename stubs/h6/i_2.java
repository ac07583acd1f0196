// Stand-in for the store's update module: the context the update service runs in.
package h6;

import android.content.Context;

public final class i_2 {
    public final Context context;

    public i_2(Context context, int unused) {
        this.context = context;
    }
}
