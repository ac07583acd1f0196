/*
 * Runs the app end to end with no device: a local HTTP server answers API calls while the launcher
 * screen runs. The splash is polled until it starts its next activity, that activity is built from
 * the same intent, and each screen's visible text is printed depth first. The server is stopped
 * whether or not the splash moves on.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradario.all_village_map.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;
import server.ApiServer;

import appcore.CoreAppInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (mvn -q -B test -Pstart): starts the API server, launches the launcher activity under
 * Robolectric, runs the main looper until the splash has moved on, and prints the screen and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The port comes from the api.port system property, or 8085 when it is unset; a value that
        // is not a number fails in parseInt before the server starts.
        HttpServer api = ApiServer.start(Integer.parseInt(System.getProperty("api.port", "8085")));
        try {
            // The system creates the manifest's providers before the first activity; Robolectric leaves it to us.
            Robolectric.setupContentProvider(CoreAppInitProvider.class);
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash);
            Intent next = null;
            // Polls for up to 20 seconds of real time: the sleep lets work off the main thread
            // make progress, and idleFor advances the looper's clock by 100 ms so delayed posts
            // fire.
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("The splash did not move on.");
                return;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The next screen is built with the splash's own intent, so its extras reach it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            show(controller.get());
        } finally {
            api.stop(0);
        }
    }

    private static void show(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped, and the rest are kept in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
