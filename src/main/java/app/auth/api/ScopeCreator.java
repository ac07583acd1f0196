/*
 * Rebuilds a Scope from a parcel by reading field headers until the parcel position reaches end,
 * then passing the collected values to the Scope constructor.
 */
package app.auth.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public
final class ScopeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = i4.b_2.t(parcel);
        int intValue = 0;
        String stringValue = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field, so a header of 0x00010002 still
            // takes case 2.
            char fieldId = (char) header;
            switch (fieldId) {
                case 1:
                    intValue = i4.b_2.p(parcel, header);
                    break;
                case 2:
                    stringValue = i4.b_2.e(parcel, header);
                    break;
                // Any id other than 1 or 2 lands here and sets no value.
                default:
                    i4.b_2.s(parcel, header);
            }
        }

        i4.b_2.j(parcel, end);
        // A field absent from the parcel keeps its default, 0 or null.
        return new Scope(intValue, stringValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }

}
