// Stand-in for the store's update manager: answers that no update is available.
package h6;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import q6.ResultTask;

public final class b_2 {

    /** The update info. */
    public ResultTask<a_2> a() {
        return new ResultTask<>(new a_2(a_2.UPDATE_NOT_AVAILABLE));
    }

    /** Starts the update flow for result when the info offers one of that kind; false when it offers none. */
    public boolean b(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent intent = info.a(c_2.c(updateType));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
