/*
 * Robolectric tests of the codes screens. The menus are clicked and the intents they start are
 * checked by class name and extras. The STD list is checked against the bundled database's rows,
 * both in full and through its search box. Each test starts from seeded settings and a cleared
 * StdDatabaseHelper instance.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.codes.CodesActivity;
import com.dradario.all_village_map.codes.PinCodeActivity;
import com.dradario.all_village_map.codes.PinMainActivity;
import com.dradario.all_village_map.codes.PinSearchActivity;
import com.dradario.all_village_map.codes.STDCodesActivity;

import common.StdCodeItem;
import common.StdDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import testsupport.AppTestSupport;
import utils.ClickCounter;

@RunWith(RobolectricTestRunner.class)
public class CodesTest {
    /**
     * The number of rows the bundled STD database is expected to list.
     */
    private static final int BUNDLED_ROWS = 50;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppTestSupport.seedConfig(context, "3");
        // The helper is static and outlives each test's files.
        StdDatabaseHelper.instance = null;
    }

    /**
     * setup() takes the screen to resumed, and idling runs what that posted before the test looks
     * at the screen.
     */
    private static <T extends Activity> T launch(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity returns the started intent and removes it from the shadow's queue, so
     * each call sees the intent from its own click.
     */
    private static Intent clickAndNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void codesMenuOpensStdListAndPinMenuAndBackGoesBack() {
        CodesActivity codes = launch(CodesActivity.class);
        assertOpens(STDCodesActivity.class, clickAndNext(codes, R.id.cv_std));
        assertOpens(PinCodeActivity.class, clickAndNext(codes, R.id.cv_pin));
        // Both taps, the STD list and the pin menu, are expected to be counted.
        assertEquals(2, ClickCounter.getCount(context));
        codes.findViewById(R.id.imgBack).performClick();
        assertTrue(codes.isFinishing());
    }

    @Test
    public void stdListShowsEveryBundledRowOnFirstAndLaterOpens() {
        // Two launches in one test: the second must give the same full list, with 011 for Delhi in
        // the first row.
        for (int open = 0; open < 2; open++) {
            STDCodesActivity std = launch(STDCodesActivity.class);
            ListView list = std.findViewById(R.id.area_list);
            assertEquals(BUNDLED_ROWS, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("011", ((TextView) row.findViewById(R.id.std_code)).getText().toString());
            assertEquals("Delhi", ((TextView) row.findViewById(R.id.std_city)).getText().toString());
            std.findViewById(R.id.imgBack).performClick();
            assertTrue(std.isFinishing());
        }
    }

    @Test
    public void stdSearchMatchesCodeOrCityOnceEachAndClearingRestoresAll() throws Exception {
        // A test row whose code and city both hold "120".
        StdDatabaseHelper.copyDatabase(context, "locatordatabase");
        // The bundled file is copied first, so the test row can be added to it in read-write mode
        // before the activity opens and reads it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                StdDatabaseHelper.getDatabasePath(context, "locatordatabase"), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues values = new ContentValues();
        values.put("stdcode", "0120");
        values.put("city", "Sector 120");
        db.insert("stdcodes", null, values);
        db.close();

        STDCodesActivity std = launch(STDCodesActivity.class);
        EditText search = std.findViewById(R.id.area_search);
        ListView list = std.findViewById(R.id.area_list);

        // The filter is expected to apply as soon as the text is set, with no idle. The searches
        // use a code, part of a city name in another case, and a string found in both fields of
        // one row, which must be listed once.
        assertShown(search, list, "0832", "Panaji");
        assertShown(search, list, "PUR", "Jaipur", "Kanpur", "Nagpur", "Thiruvananthapuram", "Udaipur",
                "Jodhpur", "Raipur");
        assertShown(search, list, "120", "Sector 120");
        search.setText("");
        // Clearing the box brings back every bundled row plus the inserted one.
        assertEquals(BUNDLED_ROWS + 1, list.getAdapter().getCount());
    }

    private static void assertShown(EditText search, ListView list, String text, String... cities) {
        search.setText(text);
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((StdCodeItem) list.getAdapter().getItem(i)).city);
        }
        // Checking the count as well as the set catches a row listed twice.
        assertEquals(cities.length, list.getAdapter().getCount());
        assertEquals(new HashSet<>(Arrays.asList(cities)), shown);
    }

    @Test
    public void pinMenuOpensSearchWithTypedPinAndStateListAndBackGoesBack() {
        PinCodeActivity pin = launch(PinCodeActivity.class);
        ((EditText) pin.findViewById(R.id.pin_search)).setText("110001");
        Intent search = clickAndNext(pin, R.id.search_pin);
        assertOpens(PinSearchActivity.class, search);
        // The typed pin must reach PinSearchActivity as its "search_term" extra.
        assertEquals("110001", search.getStringExtra("search_term"));
        assertOpens(PinMainActivity.class, clickAndNext(pin, R.id.search_state));
        pin.findViewById(R.id.imgBack).performClick();
        assertTrue(pin.isFinishing());
    }
}
