package testsupport;

import android.content.Context;

import utils.AdUtils;

/** What the splash would have saved: the click interval and a distinct id for every ad unit key. */
public final class AppTestSupport {

    public static void seedConfig(Context context, String click) {
        AdUtils.saveValue(context, "click", click);
        for (String order : new String[]{"first", "second", "third"}) {
            for (String kind : new String[]{"interstitial", "native", "banner"}) {
                AdUtils.saveValue(context, order + "_f_" + kind, "unit-" + order + "-f-" + kind);
                AdUtils.saveValue(context, order + "_" + kind, "unit-" + order + "-" + kind);
            }
        }
    }
}
