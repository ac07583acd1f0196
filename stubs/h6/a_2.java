// Stand-in for the store's update info: no update is available.
package h6;

import android.app.PendingIntent;

public final class a_2 {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    /** The update availability: 1 none, 2 available, 3 an update already in progress. */
    public final int a;

    public a_2(int availability) {
        this.a = availability;
    }

    /** The intent that starts an update of the given kind; none, as no update is available. */
    public PendingIntent a(c_2 options) {
        return null;
    }
}
