/*
 * Robolectric tests that walk the app's browse flow from the state list through districts and
 * sub-districts to villages, checking the row names, the header text and image, and the click
 * count. Each step taps a laid-out RecyclerView row and reads the intent that the tap started. It
 * then builds the next activity from that same intent, so each screen receives exactly the extras
 * the previous one sent. Before every test the configuration is seeded with a click interval of 2
 * and an ad unit id for every key. Main-looper work is run with idle() before anything is
 * asserted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.activity.DIstrictActivity;
import com.dradario.all_village_map.activity.StateActivity;
import com.dradario.all_village_map.activity.SubDisActivity;
import com.dradario.all_village_map.activity.VillageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.AppTestSupport;
import utils.ClickCounter;

@RunWith(RobolectricTestRunner.class)
public class VillageTest {
    /**
     * The application context, through which the configuration is seeded and ClickCounter's count
     * is read back.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // An interstitial loads on counts 0, 2, 4, ...
        AppTestSupport.seedConfig(context, "2");
    }

    /**
     * Runs the work already posted to the main looper, such as the ad answers the stubs post
     * there; the assertions that follow see its results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measuring and laying out at 1080 by 20000 pixels binds a view holder for every row, which
     * findViewHolderForAdapterPosition needs. The 35 state rows fit as long as each is under about
     * 571 pixels (20000 / 35).
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Reads row_name from every adapter position in order; a row without a bound holder would
     * throw here.
     */
    private static List<String> names(Activity activity, int id) {
        RecyclerView list = list(activity, id);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            names.add(((TextView) row.findViewById(R.id.row_name)).getText().toString());
        }
        return names;
    }

    /** Taps a row and launches the screen it asks for. */
    private static <T extends Activity> T tap(Activity activity, int listId, int position, Class<T> next) {
        // The click runs the row's listener; Robolectric records the activity it starts instead of
        // launching it.
        list(activity, listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        // If the click started nothing this is null, and the next line fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, so the new screen gets the row's extras; setup() takes
        // it through create, start and resume.
        T screen = Robolectric.buildActivity(next, intent).setup().get();
        idle();
        return screen;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The colour of the header image, once the image loader has shown it (it decodes on its own threads and hands
     * the image to the main looper). Every header drawable is one colour of its own.
     */
    private static int headerColor(DIstrictActivity activity) throws InterruptedException {
        ImageView image = activity.findViewById(R.id.state_image);
        // Polls up to 500 times at 10 ms, about 5 seconds, draining the looper each round; if no
        // drawable arrives, the cast below fails.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * Decodes the resource directly, so equality with headerColor shows the screen picked that
     * state's image.
     */
    private int color(int drawable) {
        return BitmapFactory.decodeResource(context.getResources(), drawable).getPixel(0, 0);
    }

    private StateActivity states() {
        StateActivity activity = Robolectric.buildActivity(StateActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void browsesFromStatesToVillagesLoadingAnInterstitialOnEveryClickthCount() throws InterruptedException {
        StateActivity states = states();
        List<String> stateNames = names(states, R.id.recy_list);
        // Positions used below: 6 is Chhattisgarh and 24 is Delhi.
        assertEquals(35, stateNames.size());
        assertEquals("Andaman and Nicobar Islands", stateNames.get(0));
        assertEquals("Delhi", stateNames.get(24));
        assertEquals("West Bengal", stateNames.get(34));
        assertNotNull(states.interstitialManager);

        DIstrictActivity districts = tap(states, R.id.recy_list, 6, DIstrictActivity.class);
        // One tap so far, so the district screen opens at count 1, which is not a load count for
        // an interval of 2.
        assertEquals(1, ClickCounter.getCount(context));
        assertEquals("Chhattisgarh", text(districts, R.id.state_name1));
        assertEquals("छत्तीसगढ़", text(districts, R.id.state_in_hindi));
        assertEquals(color(R.drawable.s_chhatisgadh), headerColor(districts));
        // In the order the screen lists them, not alphabetical.
        assertEquals(Arrays.asList("Raigarh", "Korba", "Bilaspur", "Durg", "Raipur"),
                names(districts, R.id.recy_list_dist));
        assertNull(districts.interstitialAd);

        // Bilaspur is also a district of Himachal Pradesh: the Chhattisgarh file is read.
        SubDisActivity subDistricts = tap(districts, R.id.recy_list_dist, 2, SubDisActivity.class);
        // The header shows the tapped district's name.
        assertEquals("Bilaspur", text(subDistricts, R.id.counter_text));
        assertEquals(Arrays.asList("Bilha", "Kota", "Masturi", "Takhatpur"), names(subDistricts, R.id.recy_list));
        assertNotNull(subDistricts.interstitialManager);

        VillageActivity villages = tap(subDistricts, R.id.recy_list, 1, VillageActivity.class);
        // Counts follow the taps: states 0, districts 1, sub-districts 2, villages 3. The non-null
        // managers at 0 and 2 and the null ad at 1 match the interval.
        assertEquals(3, ClickCounter.getCount(context));
        // Position 1 was Kota, whose village list starts with Kota.
        assertEquals(Arrays.asList("Kota", "Kargi Road", "Belgahna", "Ratanpur"), names(villages, R.id.recy_list));
    }

    @Test
    public void plainDistrictNameReadsItsOwnFile() {
        DIstrictActivity districts = tap(states(), R.id.recy_list, 6, DIstrictActivity.class);
        // Position 4 is Raipur, a district name with no second state to tell apart.
        SubDisActivity subDistricts = tap(districts, R.id.recy_list_dist, 4, SubDisActivity.class);
        assertEquals(Arrays.asList("Abhanpur", "Arang", "Tilda"), names(subDistricts, R.id.recy_list));
        VillageActivity villages = tap(subDistricts, R.id.recy_list, 1, VillageActivity.class);
        // Position 1 was Arang, which leads its own village list.
        assertEquals(Arrays.asList("Arang", "Chandkhuri", "Mandir Hasod"), names(villages, R.id.recy_list));
    }

    @Test
    public void stateWithoutDistrictFileShowsEmptyGridAndBackReturnsOneScreen() throws InterruptedException {
        StateActivity states = states();
        // Delhi has no district file, so the screen still opens but with no rows.
        DIstrictActivity districts = tap(states, R.id.recy_list, 24, DIstrictActivity.class);
        assertEquals("दिल्ली", text(districts, R.id.state_in_hindi));
        assertEquals(color(R.drawable.s_delhi), headerColor(districts));
        assertEquals(0, names(districts, R.id.recy_list_dist).size());

        // Back closes only the district screen; the state screen underneath stays.
        districts.findViewById(R.id.imgBack).performClick();
        idle();
        assertTrue(districts.isFinishing());
        assertFalse(states.isFinishing());
    }
}
