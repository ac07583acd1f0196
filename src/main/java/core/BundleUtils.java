package core;

import android.os.Bundle;

/** Builds the extras bundles of the screens. */
public final class BundleUtils {

    /** A bundle holding the two strings under their keys. */
    public static Bundle of(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
