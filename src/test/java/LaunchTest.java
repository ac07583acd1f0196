/*
 * Robolectric tests for the launch flow. The splash screen fetches remote config over HTTP, stores
 * the ad settings, and opens the start screen after a delay. The tests cover that success path, a
 * server that is down, a device with no network, and a failed update result on the start screen.
 * `AdUtils.adData` and `RemoteConfig.configUrl` are static, so each test resets or points them
 * before launching. The `running` field hands the current server to `tearDown`.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.activity.SplashActivity;
import com.dradario.all_village_map.activity.StartActivity;
import com.dradario.all_village_map.utils.AppOpenManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appcore.CoreAppInitProvider;
import remoteconfig.RemoteConfig;
import server.ApiServer;
import testsupport.AppTestSupport;
import utils.AdUtils;

/**
 * Each test gets a fresh Robolectric application, but static fields such as `AdUtils.adData` keep
 * their values, which is why `setUp` resets them.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Application app;
    /**
     * Server of the current test, stopped in `tearDown`; it stays null in tests that never call
     * `useServer`, including the one that stops its own server.
     */
    private HttpServer running;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The fetch sets this flag when it has answered, and `waitFor` polls it, so it must start
        // false or the wait would end at once on a value left by an earlier test.
        AdUtils.adData = Boolean.FALSE;
        // What the process start does on a device; Robolectric leaves the manifest's providers to the test.
        Robolectric.setupContentProvider(CoreAppInitProvider.class);
    }

    @After
    public void tearDown() {
        if (running != null) {
            running.stop(0);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the background fetch has answered. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Wall-clock deadline of ten seconds. The fetch runs off the main thread, so each pass
        // sleeps to let it progress and then idles the main looper to run whatever it posted back.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // Fails with "timed out" once the deadline passes, instead of hanging the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    private void useServer(HttpServer started) {
        running = started;
        // Built from the port the server actually bound, since the tests start servers on port 0.
        RemoteConfig.configUrl = "http://localhost:" + started.getAddress().getPort() + "/remote-config";
    }

    private static SplashActivity launch() {
        // `setup()` drives the activity through create, start and resume, so the splash's fetch
        // has started before this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void splashSavesFetchedConfigThenOpensStart() throws Exception {
        useServer(ApiServer.start(0));
        SplashActivity splash = launch();
        // Returns once the fetched config has been saved.
        waitFor(() -> AdUtils.adData);

        // Resolved against the working directory, so the test must run from the directory that
        // holds the stubs folder.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/remote_config.json")), StandardCharsets.UTF_8));
        assertEquals("3", AdUtils.getConfig(app, "click"));
        assertEquals(config.getString("appopen"), AppOpenManager.appOpenId);
        // The first set of config keys has no suffix and the next two end in 1 and 2. They are
        // stored under an order prefix: for i = 2, "f_banner2" must be stored as "third_f_banner"
        // and "banner2" as "third_banner".
        String[] orders = {"first", "second", "third"};
        for (int i = 0; i < 3; i++) {
            String suffix = i == 0 ? "" : String.valueOf(i);
            for (String kind : new String[]{"interstitial", "native", "banner"}) {
                assertEquals(config.getString("f_" + kind + suffix), AdUtils.getConfig(app, orders[i] + "_f_" + kind));
                assertEquals(config.getString(kind + suffix), AdUtils.getConfig(app, orders[i] + "_" + kind));
            }
        }

        // The looper clock advances only through `idleFor`, so this pins the delay exactly:
        // nothing has started at 499 ms, and `StartActivity` has started at 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appOpenShowFollowsConfigValueAndIsFalseWhenMissing() throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/remote_config.json")), StandardCharsets.UTF_8));
        // A one-slot array lets the handler lambda read a body that the loop below replaces on
        // each pass.
        String[] body = new String[1];
        // Port 0 takes any free port, and a backlog of 0 uses the system default.
        HttpServer own = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        own.createContext("/remote-config", exchange -> {
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent, so the client reads a fixed-length body rather than a
            // chunked one.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        own.start();
        useServer(own);

        // The three cases are the strings "false" and "true", and a missing key.
        for (String value : new String[]{"false", "true", null}) {
            config.remove("app_open_show");
            // `putOpt` with a null value adds nothing, so in the null case the key is absent from
            // the served JSON.
            config.putOpt("app_open_show", value);
            body[0] = config.toString();
            // Reset before each launch so the wait below sees this pass's fetch, not the previous
            // one.
            AdUtils.adData = Boolean.FALSE;
            launch();
            waitFor(() -> AdUtils.adData);
            // The default is the opposite of the expected value, so the assertion passes only if
            // the preference was actually written. For "true" it expects true with default false.
            // For "false" and for the missing key it expects false with default true, so a missing
            // key must still be saved as false.
            assertEquals(value, "true".equals(value), app.getSharedPreferences("Show", 0).getBoolean("app_open_show", !"true".equals(value)));
        }
    }

    @Test
    public void serverDownShowsFetchFailedAndSplashStays() throws Exception {
        HttpServer stopped = ApiServer.start(0);
        // Stopped at once so the port is known but nothing listens there; `running` is left null,
        // so `tearDown` does not stop it again.
        stopped.stop(0);
        RemoteConfig.configUrl = "http://localhost:" + stopped.getAddress().getPort() + "/remote-config";
        SplashActivity splash = launch();
        waitFor(() -> "Fetch failed".equals(ShadowToast.getTextOfLatestToast()));

        // Two seconds of looper time is well past the 500 ms delay of the success path, yet
        // nothing opens and the splash stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(AdUtils.adData);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void offlineShowsNoInternetCardWhoseTapRestartsSplash() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both Wi-Fi and mobile are marked disconnected, so the splash treats the device as
        // offline.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        SplashActivity splash = launch();
        idle();
        View card = splash.findViewById(R.id.no_internet);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());

        // The tap finishes this splash and starts a new one. It also hides the card and shows the
        // ads view again.
        card.performClick();
        assertTrue(splash.isFinishing());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ads_xml).getVisibility());
    }

    @Test
    public void startScreenUpdateQueryFindsNoUpdateAndFailedResultIsToasted() {
        AppTestSupport.seedConfig(app, "3");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        // No update flow is started for result.
        assertNull(shadowOf(start).getNextStartedActivityForResult());

        // Request code 123 with result code 0; the toast text below carries that result code.
        start.onActivityResult(123, 0, null);
        idle();
        assertEquals("Update Failed! Result Code: 0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivityForResult());
    }
}
