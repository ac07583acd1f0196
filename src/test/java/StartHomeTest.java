/*
 * Robolectric tests for the start screen and the home screen. The start screen tests cover the
 * permission request, an offline snackbar, a progress dialog before opening home, the privacy link
 * and the exit dialog. The home tests cover the cards and click counting, and the GPS-off dialog.
 * They also cover location details filled from the last known location and a geocoder, and the map
 * type sheet. `setUp` seeds config, and helpers grant location permissions and set GPS state or a
 * last known location before a screen is built.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.activity.MainActivity;
import com.dradario.all_village_map.activity.StartActivity;
import com.dradario.all_village_map.activity.StateActivity;
import com.dradario.all_village_map.codes.CodesActivity;
import com.dradario.all_village_map.location.LocationDetails;
import com.dradario.all_village_map.location.MapDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import testsupport.AppTestSupport;
import utils.ClickCounter;

@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Seeds stored config before any screen is built.
        AppTestSupport.seedConfig(app, "3");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grantLocation() {
        // Grants both coarse and fine location, which the start tap and the location screens
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs work that the screen posted while being set up.
        idle();
        return activity;
    }

    /**
     * Depth-first search for the first view whose text matches exactly, returning null if none
     * does. It finds snackbar views by their text.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startTapWithoutLocationPermissionAsksForBoth() {
        StartActivity activity = start();
        activity.findViewById(R.id.cv_start).performClick();
        // Both permissions are asked in one request, coarse first.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[1]);
        // Without permission no progress is shown.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void startTapOfflineShowsSnackbarWhoseActionOpensRoamingSettings() {
        grantLocation();
        // A null active network makes the start tap treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartActivity activity = start();
        activity.findViewById(R.id.cv_start).performClick();
        idle();
        assertTrue(findText(activity.coordinatorLayout, "No Internet Connection!").isShown());
        findText(activity.coordinatorLayout, "TURN ON").performClick();
        idle();
        // The snackbar action opens roaming settings and dismisses the snackbar, so its text is
        // then gone.
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(null, findText(activity.coordinatorLayout, "No Internet Connection!"));
    }

    @Test
    public void startTapOnlineShowsProgressThenHomeAfterASecond() {
        grantLocation();
        StartActivity activity = start();
        activity.findViewById(R.id.cv_start).performClick();
        idle();
        // The progress dialog shows at once, but home opens only after one second of looper time,
        // when the dialog is dismissed.
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyTextOpensPolicyAndBackOffersExit() {
        StartActivity activity = start();
        activity.findViewById(R.id.privacypolicy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy opens as a view intent for the URL in resources.
        assertEquals(app.getString(R.string.privacy_policy_url), policy.getDataString());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rate button only dismisses the dialog; the exit button below also finishes the
        // screen.
        dialog.findViewById(R.id.lout_rate).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lout_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    private MainActivity home(boolean gps) {
        // The GPS provider state decides whether the location cards open their screens or show the
        // GPS dialog.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void homeCardsOpenTheirScreensAndCountTheClicks() {
        MainActivity activity = home(true);
        int[] cards = {R.id.cv_state, R.id.cv_codes, R.id.cv_location, R.id.cv_nearby};
        Class<?>[] screens = {StateActivity.class, CodesActivity.class, LocationDetails.class, MapDetails.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Each of the four card taps counts one click.
        assertEquals(4, ClickCounter.getCount(activity));
    }

    @Test
    public void locationCardsWithGpsOffShowGpsDialog() {
        MainActivity activity = home(false);
        activity.findViewById(R.id.cv_location).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_gps), shadowOf(dialog).getMessage().toString());
        // The positive button opens location source settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.cv_nearby).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses the dialog, and a tap blocked by the dialog counts no
        // click.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(0, ClickCounter.getCount(activity));
    }

    private void lastKnown(double latitude, double longitude) {
        grantLocation();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Sets the GPS last known location that the location and map screens read.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void locationDetailsShowsLastKnownLocationAndAddress() {
        lastKnown(28.6139, 77.209);
        // Only `create` is run, so the geocoder's answer can be set before `start` and `resume`.
        // The test expects the address to show, so the lookup happens after `create`.
        ActivityController<LocationDetails> controller = Robolectric.buildActivity(LocationDetails.class).create();
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Janpath, New Delhi, Delhi 110001");
        shadowOf(controller.get().geocoder).setFromLocation(Collections.singletonList(address));
        LocationDetails activity = controller.start().resume().get();
        // The coordinates are expected in their plain decimal form.
        assertEquals("28.6139", activity.latitudeText.getText().toString());
        assertEquals("77.209", activity.longitudeText.getText().toString());
        assertEquals("Janpath, New Delhi, Delhi 110001", activity.addressText.getText().toString());
    }

    @Test
    public void locationDetailsWithoutLocationOffersSettings() {
        grantLocation();
        // The permission is granted but no location is known, so the screen offers location
        // settings instead of filling its texts.
        LocationDetails activity = Robolectric.buildActivity(LocationDetails.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // The latitude text stays empty.
        assertEquals("", activity.latitudeText.getText().toString());
    }

    @Test
    public void mapDetailsSwitchesTypeFromTheSheet() {
        lastKnown(19.076, 72.8777);
        MapDetails activity = Robolectric.buildActivity(MapDetails.class).setup().get();
        assertTrue(activity.googleMap.isShown());
        // The map centres on the last known location, within a tolerance of 1e-9.
        assertEquals(19.076, activity.googleMap.latitude, 1e-9);
        activity.findViewById(R.id.btn_map_type).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.map_satellite).performClick();
        // Choosing satellite in the sheet sets map type 2, shows a toast and closes the sheet.
        assertEquals(2, activity.googleMap.mapType);
        assertEquals("Statellite Map is Selected ", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }
}
