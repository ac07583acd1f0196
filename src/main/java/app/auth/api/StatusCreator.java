/*
 * Rebuilds a Status from a parcel with the same header loop, where each header's low 16 bits pick
 * one of five field ids. The collected values go to the Status constructor in an order that
 * differs from the ids.
 */
package app.auth.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public
final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = i4.b_2.t(parcel);
        PendingIntent intent = null;
        String message = null;
        e4.b_2 detail = null;
        int version = 0;
        int code = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Id 1000 fits in a char, so it is matched like the small ids: a header whose low 16
            // bits equal 1000 sets version.
            char fieldId = (char)header;
            switch (fieldId) {
                case 1:
                    code = i4.b_2.p(parcel, header);
                    break;
                case 2:
                    message = i4.b_2.e(parcel, header);
                    break;
                case 3:
                    intent = i4.b_2.d(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    detail = i4.b_2.d(parcel, header, e4.b_2.CREATOR);
                    break;
                case 1000:
                    version = i4.b_2.p(parcel, header);
                    break;
                // Ids outside 1 to 4 and 1000 land here and leave every value unchanged.
                default:
                    i4.b_2.s(parcel, header);
            }
        }

        i4.b_2.j(parcel, end);
        // Fields missing from the parcel stay 0 or null, and version goes first here even though
        // its id is the largest.
        return
                new Status(version, code, message, intent, detail);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
