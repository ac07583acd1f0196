/*
 * Robolectric tests for the PIN code screens against a local `ApiServer`. The chain goes from
 * states to districts to paged post office lists to office details, with extras carrying each
 * row's key. Other cases cover pin search with paging and a delayed re-search after typing, "No
 * Data Found" toasts for empty results and a stopped server, and no network. Some tests also check
 * threading and dialogs by queuing the `AsyncTask` fetches instead of running them. `setUp` starts
 * a server per test and points `ApiClient.baseUrl` at it; `tearDown` stops it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.codes.NewDistrictActivity;
import com.dradario.all_village_map.codes.PinMainActivity;
import com.dradario.all_village_map.codes.PinSearchActivity;
import com.dradario.all_village_map.codes.PlaceActivity;
import com.dradario.all_village_map.codes.PostOfficeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import common.PlaceItem;
import helpers.ApiClient;
import helpers.NotifiedListAdapter;
import server.ApiServer;
import testsupport.AppTestSupport;
import utils.ClickCounter;

@RunWith(RobolectricTestRunner.class)
public class PinCodesTest {
    private Context context;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Seeds stored config before any screen is launched, as every test here needs.
        AppTestSupport.seedConfig(context, "3");
        server = ApiServer.start(0);
        // The trailing slash matters because request paths are appended to this base.
        ApiClient.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs the main looper (frames included) until the condition holds; the fetches run on AsyncTask threads. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Turned into an unchecked error so this helper can be used from lambdas and tests
                // that declare no exceptions.
                throw new AssertionError(e);
            }
        }
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // `setClass` changes the caller's intent in place, so the extras it already carries reach
        // the launched screen.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static Intent extras(String key, String name, String type) {
        return new Intent().putExtra("key", key).putExtra("name", name).putExtra("type", type);
    }

    /**
     * Asserts the target class and returns the intent so callers can check its extras; it fails
     * with an exception if nothing was started.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void tapRow(ListView list, int position) {
        // `getChildAt` indexes only the rows now laid out. The position therefore matches the row
        // only while the list is scrolled to the top, which is why a test scrolls back before
        // tapping.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Scrolls to the end until the last page came, waiting for each page's rows. */
    private static void scrollToLastPage(ListView list, BooleanSupplier lastPage) {
        // Each pass selects the last row to trigger loading the next page, then waits until rows
        // grow or the last-page flag flips. With 10 rows it selects row 9 and waits for more than
        // 10. The final idle lets the last page's layout settle.
        while (!lastPage.getAsBoolean()) {
            int rows = list.getAdapter().getCount();
            list.setSelection(rows - 1);
            await(() -> list.getAdapter().getCount() > rows || lastPage.getAsBoolean());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the next wait for the same text cannot match this old toast.
        ShadowToast.reset();
    }

    @Test
    public void statesOpenTheirDistrictsAndDistrictsTheirOffices() {
        PinMainActivity main = launch(PinMainActivity.class, new Intent());
        // The server's state list has three rows.
        await(() -> main.stateList.getChildCount() == 3);
        assertEquals("Delhi (DL)", ((TextView) main.stateList.getChildAt(0)).getText().toString());
        // Row 2 is Sikkim; its intent carries the row's key, its label and its position 2 as `id`,
        // and the tap raises the click counter to 1.
        tapRow(main.stateList, 2);
        Intent toState = next(main, NewDistrictActivity.class);
        assertEquals("sikkim", toState.getStringExtra("key"));
        assertEquals("Sikkim (SK)", toState.getStringExtra("name"));
        assertEquals(2, toState.getIntExtra("id", -1));
        assertEquals(1, ClickCounter.getCount(context));

        NewDistrictActivity state = launch(NewDistrictActivity.class, extras("delhi", "Delhi (DL)", null));
        await(() -> state.districtList.getChildCount() == 3);
        assertEquals("New Delhi", ((TextView) state.districtList.getChildAt(1)).getText().toString());
        tapRow(state.districtList, 1);
        Intent toDistrict = next(state, PlaceActivity.class);
        // The district key is expected to combine the state key and the district name with spaces
        // as underscores: "delhi" and "New Delhi" give "delhi/New_Delhi".
        assertEquals("delhi/New_Delhi", toDistrict.getStringExtra("key"));
        assertEquals("New Delhi", toDistrict.getStringExtra("name"));
    }

    @Test
    public void districtOfficesLoadPageByPageWhenScrolledToTheEnd() {
        PlaceActivity place = launch(PlaceActivity.class, extras("delhi/New_Delhi", "New Delhi", null));
        await(() -> place.listView.getChildCount() > 0);
        // Extra looper time shows that the first page does not pull in every page by itself: fewer
        // than 28 rows are present, and the flag is still "no".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(place.places.size() < 28);
        assertEquals("no", place.lastPageReached);

        scrollToLastPage(place.listView, () -> place.lastPageReached.equals("yes"));
        // All 28 offices arrive with distinct keys, so no page was appended twice, and paging ends
        // on page 4.
        assertEquals(28, place.places.size());
        HashSet<String> keys = new HashSet<>();
        for (PlaceItem item : place.places) {
            keys.add(item.key);
        }
        assertEquals(28, keys.size());
        assertEquals("Sarojini Nagar - 110023", place.places.get(27).label);
        assertEquals(4, place.currentPage);

        // Scrolled back to the top so that child index 3 is data row 3 when `tapRow` looks it up.
        place.listView.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        tapRow(place.listView, 3);
        Intent toOffice = next(place, PostOfficeActivity.class);
        assertEquals("delhi/New_Delhi/Connaught_Place", toOffice.getStringExtra("key"));
        // Offices opened from a district list are marked "post", while those opened by PIN are
        // marked "pin".
        assertEquals("post", toOffice.getStringExtra("type"));
    }

    @Test
    public void officeTextsOpenTheirViewsButNotTheOneShown() {
        PostOfficeActivity office = launch(PostOfficeActivity.class,
                extras("delhi/New_Delhi/Connaught_Place", "Connaught Place - 110001", "post"));
        // An office looked up by its key shows a single row.
        await(() -> office.listView.getChildCount() == 1);
        TextView details = office.listView.getChildAt(0).findViewById(R.id.textViewDetails);
        assertTrue(details.getText().toString().contains("Related Head Office: New Delhi G.P.O."));

        // On an office's own screen, tapping its name opens nothing, while district, state and PIN
        // each open their screens.
        office.listView.getChildAt(0).findViewById(R.id.textViewName).performClick();
        assertNull(shadowOf(office).getNextStartedActivity());
        office.listView.getChildAt(0).findViewById(R.id.textViewDistrict).performClick();
        assertEquals("delhi/New_Delhi", next(office, PlaceActivity.class).getStringExtra("key"));
        office.listView.getChildAt(0).findViewById(R.id.textViewState).performClick();
        Intent toState = next(office, NewDistrictActivity.class);
        assertEquals("delhi", toState.getStringExtra("key"));
        // The state name here has no code in brackets, unlike the main list's label.
        assertEquals("Delhi", toState.getStringExtra("name"));
        office.listView.getChildAt(0).findViewById(R.id.textViewPincode).performClick();
        Intent toPin = next(office, PostOfficeActivity.class);
        assertEquals("110001", toPin.getStringExtra("key"));
        assertEquals("pin", toPin.getStringExtra("type"));

        // Opens the PIN screen the last tap asked for. PIN 110001 lists 14 offices, and there the
        // PIN text is the one that opens nothing.
        PostOfficeActivity pin = launch(PostOfficeActivity.class, toPin);
        await(() -> pin.postOffices.size() == 14);
        pin.listView.getChildAt(0).findViewById(R.id.textViewPincode).performClick();
        assertNull(shadowOf(pin).getNextStartedActivity());
        pin.listView.getChildAt(0).findViewById(R.id.textViewState).performClick();
        assertEquals("delhi", next(pin, NewDistrictActivity.class).getStringExtra("key"));
        pin.listView.getChildAt(0).findViewById(R.id.textViewDistrict).performClick();
        assertEquals("delhi/New_Delhi", next(pin, PlaceActivity.class).getStringExtra("key"));
        pin.listView.getChildAt(0).findViewById(R.id.textViewName).performClick();
        assertEquals("delhi/New_Delhi/New_Delhi_G.P.O.", next(pin, PostOfficeActivity.class).getStringExtra("key"));
    }

    @Test
    public void searchPagesByPinThenSearchesAgainASecondAfterTyping() {
        PinSearchActivity search = launch(PinSearchActivity.class, new Intent().putExtra("search_term", "1100"));
        await(() -> search.resultList.getChildCount() > 0);
        scrollToLastPage(search.resultList, () -> search.lastPageReached.equals("yes"));
        // 35 results across all pages for the term "1100".
        assertEquals(35, search.results.size());

        search.searchInput.setText("bhawan");
        // `idle` runs only messages already due, so the results stay at 35. The new search starts
        // only after the looper clock moves on, which `await` does in 20 ms steps.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(35, search.results.size());
        await(() -> search.results.size() == 7);
        for (PlaceItem item : search.results) {
            assertTrue(item.label, item.label.contains("Bhawan"));
        }
        // Seven matches fit in one page, so the new search reaches the last page at once.
        assertEquals("yes", search.lastPageReached);
        tapRow(search.resultList, 0);
        Intent toOffice = next(search, PostOfficeActivity.class);
        assertEquals("delhi/New_Delhi/Krishi_Bhawan", toOffice.getStringExtra("key"));
        assertEquals("post", toOffice.getStringExtra("type"));
    }

    @Test
    public void emptyResultsAndAServerThatIsDownShowNoDataFound() {
        // An empty result and an unknown PIN both give the same "No Data Found" toast.
        launch(PinSearchActivity.class, new Intent().putExtra("search_term", "zzz"));
        awaitToast("No Data Found");
        launch(PostOfficeActivity.class, extras("999999", "999999", "pin"));
        awaitToast("No Data Found");

        // With the server stopped, every failed fetch shows that same toast.
        server.stop(0);
        launch(PinMainActivity.class, new Intent());
        awaitToast("No Data Found");
        launch(NewDistrictActivity.class, extras("delhi", "Delhi (DL)", null));
        awaitToast("No Data Found");
        PlaceActivity place = launch(PlaceActivity.class, extras("delhi/New_Delhi", "New Delhi", null));
        awaitToast("No Data Found");
        // Waits for the loading flag to clear after the failure before the next screen is
        // launched.
        await(() -> !place.isLoading);
        launch(PostOfficeActivity.class, extras("delhi/New_Delhi/Janpath", "Janpath", "post"));
        awaitToast("No Data Found");
        PinSearchActivity search = launch(PinSearchActivity.class, new Intent().putExtra("search_term", "1100"));
        awaitToast("No Data Found");
        await(() -> !search.loading);
    }

    @Test
    public void fetchedRowsReachTheListsOnTheUiThreadOneFetchAtATime() {
        List<Runnable> fetches = new ArrayList<>();
        // From here `AsyncTask` work is queued in `fetches` instead of run, so the test decides
        // when each fetch happens.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        assertRowsArriveOnTheUiThread(fetches, launch(PinMainActivity.class, new Intent()).stateList);
        assertRowsArriveOnTheUiThread(fetches,
                launch(NewDistrictActivity.class, extras("delhi", "Delhi (DL)", null)).districtList);
        assertRowsArriveOnTheUiThread(fetches,
                launch(PlaceActivity.class, extras("delhi/New_Delhi", "New Delhi", null)).listView);
        assertRowsArriveOnTheUiThread(fetches,
                launch(PostOfficeActivity.class, extras("delhi/New_Delhi/Janpath", "Janpath", "post")).listView);
        assertRowsArriveOnTheUiThread(fetches,
                launch(PinSearchActivity.class, new Intent().putExtra("search_term", "1100")).resultList);
    }

    /** The screen started one fetch, even after another layout; run here, its rows wait for the UI thread. */
    private static void assertRowsArriveOnTheUiThread(List<Runnable> fetches, ListView list) {
        // A second layout pass must not start a second fetch, so exactly one is queued afterwards.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(1, fetches.size());
        // Runs the fetch on the test thread; its result is posted to the main looper, so the
        // adapter is still empty until the next idle.
        fetches.remove(0).run();
        NotifiedListAdapter<?> adapter = (NotifiedListAdapter<?>) list.getAdapter();
        assertTrue(adapter.items.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.getCount() > 0);
        // Clears anything else queued so the next screen's count starts from zero.
        fetches.clear();
    }

    @Test
    public void closingAScreenWhileItLoadsClosesItsDialog() {
        List<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        closeWhileLoading(fetches, PinMainActivity.class, new Intent());
        closeWhileLoading(fetches, NewDistrictActivity.class, extras("delhi", "Delhi (DL)", null));
        closeWhileLoading(fetches, PlaceActivity.class, extras("delhi/New_Delhi", "New Delhi", null));
        closeWhileLoading(fetches, PostOfficeActivity.class, extras("delhi/New_Delhi/Janpath", "Janpath", "post"));
    }

    private static void closeWhileLoading(List<Runnable> fetches, Class<? extends Activity> screen, Intent intent) {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        // The loading dialog is shown while the fetch is held in the queue.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Destroying the screen must dismiss the dialog.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // The held fetch is then run and delivered to the destroyed screen; the test passes only
        // if that throws nothing.
        fetches.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        fetches.clear();
    }

    @Test
    public void offlineScreensSayTheConnectionIsNotAvailable() {
        // No active network makes every screen report that the connection is not available instead
        // of fetching.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch(PinMainActivity.class, new Intent());
        awaitToast("Internet Connection Not Available");
        launch(NewDistrictActivity.class, extras("delhi", "Delhi (DL)", null));
        awaitToast("Internet Connection Not Available");
        launch(PlaceActivity.class, extras("delhi/New_Delhi", "New Delhi", null));
        awaitToast("Internet Connection Not Available");
        launch(PostOfficeActivity.class, extras("delhi/New_Delhi/Janpath", "Janpath", "post"));
        awaitToast("Internet Connection Not Available");
        launch(PinSearchActivity.class, new Intent().putExtra("search_term", "1100"));
        awaitToast("Internet Connection Not Available");
    }
}
