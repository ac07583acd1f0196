// Stand-in for the ads library's flags: each flag holds its default value; there is nothing to read at start.
package adsinternal;

import android.content.Context;

public final class AdFlags {
    public static final AdFlags LOAD_ON_BACKGROUND = new AdFlags(Boolean.FALSE);

    private final Object value;

    public AdFlags(Object value) {
        this.value = value;
    }

    public static void initialize(Context context) {
    }

    public Object get() {
        return value;
    }
}
