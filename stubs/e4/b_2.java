// Stand-in for Play services' connection result (a Status's detail): only its code; sign-in is not rebuilt.
package e4;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 {

    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            return new b_2(parcel.readInt());
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    public final int code;

    public b_2(int code) {
        this.code = code;
    }
}
