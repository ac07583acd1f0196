// Stand-in for the ads library's start-up: reports one ready adapter on the main looper.
package adsetup;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

import adsinternal.AdAnswer;

public final class AdsInitializer {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdAnswer.later(() -> listener.onInitializationComplete(new InitializationStatus(Collections.singletonMap(
                AdsInitializer.class.getName(), new AdapterStatus("Ready", 0)))));
    }
}
