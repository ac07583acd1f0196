/*
 * Robolectric tests of the ad paths: each test launches a screen with settings seeded by
 * AppTestSupport, runs the main looper so posted load callbacks complete, and checks which unit
 * filled each banner, native or interstitial slot, including the fallback from a blanked "_f_"
 * unit to its plain one. The last two tests call FeedbackClickListener directly on a shown
 * FeedbackHost.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.activity.DIstrictActivity;
import com.dradario.all_village_map.activity.StateActivity;
import com.dradario.all_village_map.codes.CodesActivity;
import com.dradario.all_village_map.codes.PinCodeActivity;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.FeedbackGesture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import ads.BannerAdView;
import ads.feedback.FeedbackClickListener;
import ads.feedback.FeedbackHost;
import testsupport.AppTestSupport;
import utils.AdUtils;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Context context;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, and the settings are seeded into it
        // before anything launches.
        context = RuntimeEnvironment.getApplication();
        AppTestSupport.seedConfig(context, "3");
    }

    private static <T extends Activity> T launch(Class<T> type) {
        // setup() takes the activity through create, start and resume; idling then runs the tasks
        // those steps posted, such as ad load callbacks.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void bannerFillsWithThePrimaryUnit() {
        DIstrictActivity districts = launch(DIstrictActivity.class);
        // Only the primary banner is expected, with no fallback view added beside it.
        assertEquals(1, districts.adContainer.getChildCount());
        BannerAdView banner = (BannerAdView) districts.adContainer.getChildAt(0);
        assertEquals("unit-second-f-banner", banner.getAdUnitId());
        assertTrue(banner.isLoaded());
    }

    @Test
    public void emptyPrimaryBannerFailsAndFallsBackOnceToTheSecondary() {
        // With first_f_banner blanked, the test expects the failed view to stay at index 0 and the
        // fallback to be added after it.
        AdUtils.saveValue(context, "first_f_banner", "");
        StateActivity states = launch(StateActivity.class);
        assertEquals(2, states.layout.getChildCount());
        BaseAdView failed = (BaseAdView) states.layout.getChildAt(0);
        BaseAdView fallback = (BaseAdView) states.layout.getChildAt(1);
        assertFalse(failed.isLoaded());
        assertEquals("unit-first-banner", fallback.getAdUnitId());
        assertTrue(fallback.isLoaded());
    }

    @Test
    public void failedPinMenuBannerIsNotLoadedAgain() {
        AdUtils.saveValue(context, "second_banner", "");
        // Only create() runs, and then at most 20 main-looper tasks are stepped, so a load that
        // kept reposting itself could not keep the test running forever.
        PinCodeActivity pin = Robolectric.buildActivity(PinCodeActivity.class).create().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int task = 0; task < 20 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        RelativeLayout banners = pin.findViewById(R.id.adView);
        // One unloaded banner and no second view: the test expects no retry for a failed
        // second_banner.
        assertEquals(1, banners.getChildCount());
        assertFalse(((BannerAdView) banners.getChildAt(0)).isLoaded());
    }

    @Test
    public void nativeAdFallsBackAndIsBoundIntoItsSlot() {
        AdUtils.saveValue(context, "third_f_native", "");
        CodesActivity codes = launch(CodesActivity.class);
        assertEquals(1, codes.nativeAdLayout.getChildCount());
        NativeAdView adView = (NativeAdView) codes.nativeAdLayout.getChildAt(0);
        assertFalse(((TextView) adView.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        // The body is expected to name unit-third-native, the plain unit that the fallback reads.
        assertTrue(((TextView) adView.findViewById(R.id.ad_body)).getText().toString().contains("unit-third-native"));
        assertFalse(((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString().isEmpty());
    }

    @Test
    public void failedInterstitialRetriesTheSecondaryUnitAndKeepsTheAd() {
        // Expects the field that CodesInterstitialCallback.keep writes to hold an ad after the
        // blanked primary unit's load and its retry.
        AdUtils.saveValue(context, "third_f_interstitial", "");
        CodesActivity codes = launch(CodesActivity.class);
        assertTrue(codes.interstitialAd instanceof interstitial.InterstitialAd);
    }

    @Test
    public void feedbackAppliesTheChosenGestureAndDismissesItsOwner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackHost owner = new FeedbackHost(activity);
        owner.show();
        // Selection 2 is expected to apply FeedbackGesture.FLICK, enable the controller and
        // dismiss the owner when the positive button is pressed.
        AtomicInteger selection = new AtomicInteger(2);
        new FeedbackClickListener(owner, selection, -1, 1, 2).onClick(owner, DialogInterface.BUTTON_POSITIVE);
        assertSame(FeedbackGesture.FLICK, owner.controller.gesture);
        assertTrue(owner.controller.enabled);
        assertFalse(owner.isShowing());
    }

    @Test
    public void feedbackWithNothingChosenAppliesNoGestureButStillDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackHost owner = new FeedbackHost(activity);
        owner.show();
        // A selection of -1 is expected to leave the gesture null while the dialog is still
        // dismissed.
        new FeedbackClickListener(owner, new AtomicInteger(-1), -1, 1, 2).onClick(owner, DialogInterface.BUTTON_POSITIVE);
        assertNull(owner.controller.gesture);
        assertFalse(owner.isShowing());
    }
}
