// Stand-in for the ads library's start-up: reports one ready adapter on the main looper.
package adsetup;

import android.content.Context;

import java.util.Collections;

import adsinternal.AdAnswer;

public final class AdsInitializer {
    public static void initialize(Context context, o3.c_2 listener) {
        AdAnswer.later(() -> listener.a(new o3.b_2(Collections.singletonMap(
                AdsInitializer.class.getName(), new o3.a_2("Ready", 0)))));
    }
}
