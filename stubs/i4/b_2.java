// Replacement for Play services' parcel reader: an object header, then fields, each a header (low 16 bits the
// id, high 16 bits the size in bytes) followed by its data. The object header's size is the object's length.
package i4;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 {

    private b_2() {}

    private static int size(int header) {
        return header >>> 16;
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int t(Parcel parcel) {
        int header = parcel.readInt();
        int end = parcel.dataPosition() + size(header);
        if (end > parcel.dataSize()) {
            throw new a_2("Object ends at " + end + " past the parcel's size " + parcel.dataSize());
        }
        return end;
    }

    public static int p(Parcel parcel, int header) {
        if (size(header) != 4) {
            throw new a_2("Int field " + (header & 0xFFFF) + " has size " + size(header));
        }
        return parcel.readInt();
    }

    public static String e(Parcel parcel, int header) {
        int start = parcel.dataPosition();
        if (size(header) == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size(header));
        return value;
    }

    public static <T> T d(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int start = parcel.dataPosition();
        if (size(header) == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size(header));
        return value;
    }

    public static void s(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(header));
    }

    public static void j(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new a_2("Reading ended at " + parcel.dataPosition() + ", the object ends at " + end);
        }
    }
}
