/*
 * Shows paged pin code search results for a term passed in the "search_term" extra. SearchLoadTask
 * fetches the pages. The scroll listener starts a fetch whenever the last row is visible, no fetch
 * is running and the last page has not been seen. Each page appends PlaceItems to results and
 * advances pageNumber. The loading flag, lastPageReached and pageNumber are shared between the
 * listener and the task. Typing updates searchTerm at once and, one second after the last
 * non-empty edit, posts a DelayedAction to the UI thread.
 */
package com.dradario.all_village_map.codes;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dradario.all_village_map.utils.DelayedAction;

import com.dradario.all_village_map.R;

import base.BaseActivity;

import helpers.ApiClient;
import helpers.ItemClickListener;
import common.PlaceAdapter;
import common.PlaceItem;

import common.StdBackClickListener;

import utils.AdUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinSearchActivity extends BaseActivity {
    public ArrayList<PlaceItem> results;
    public PlaceAdapter resultAdapter;

    public ListView resultList;
    public ImageView backImage;
    public ProgressBar progressBar;
    public EditText searchInput;

    public static final int ZERO = 0;
    public String searchTerm;
    /**
     * Holds "yes" or "no" as text. Once it is "yes", the scroll listener stops asking for pages.
     */
    public String lastPageReached = "no";
    /**
     * Set true on the UI thread when a page fetch starts and back to false when it ends, whatever
     * it fetched. The scroll listener starts no page while it is true.
     */
    public boolean loading = false;
    /**
     * The next page to request. It is advanced only after a page parses without error.
     */
    public int pageNumber = 1;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_search);

        Bundle extras = getIntent().getExtras();
        searchTerm = extras.getString("search_term");

        TextView titleText = findViewById(R.id.counter_text);
        titleText.setText("Search");

        backImage = findViewById(R.id.imgBack);
        backImage.setVisibility(View.VISIBLE);

        backImage.setOnClickListener(new StdBackClickListener(this));

        searchInput = findViewById(R.id.editTextSearch);
        searchInput.setText(searchTerm);

        // Creates resultList, which the next lines use, so it has to run before the listeners are
        // attached.
        initResultList();

        progressBar = findViewById(R.id.progressBar);
        resultList.setOnItemClickListener(new ItemClickListener(this));

        resultList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int totalItem, int total) {
                // first + visible == total means the last row is in view. An empty list also
                // passes (0 + 0 == 0), so the first page is requested this way rather than from
                // onCreate.
                if (first + totalItem == total) {
                    if (!loading && lastPageReached.equals("no")) {
                        loadNextPage();
                    }
                }
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            public Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field changes nothing: searchTerm keeps its last value and a
                // pending timer still fires.
                if (s.length() != 0) {
                    // searchTerm changes at once. The delay below applies only to the
                    // DelayedAction.
                    searchTerm = searchInput.getText().toString();
                    // A Timer cannot take new tasks after cancel, so each edit cancels the pending
                    // task and creates a fresh Timer. Only the last edit's task fires, 1000 ms
                    // after that edit.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The timer runs on its own thread, so the action is posted with
                            // runOnUiThread.
                            PinSearchActivity.this.runOnUiThread(new DelayedAction(PinSearchActivity.this));
                        }
                    }, 1000);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();
    }

    /**
     * When offline, no task starts and loading stays false, so the next scroll to the end tries
     * again.
     */
    public void loadNextPage() {
        if (AdUtils.isOnline(getApplicationContext())) {
            new PinSearchActivity.SearchLoadTask().execute();
        } else {
            Toast.makeText(PinSearchActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SearchLoadTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<PlaceItem> loaded = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Set on the UI thread before the worker starts, so further onScroll calls during this
            // fetch start nothing.
            loading = true;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {

            // pageNumber and searchTerm are read when the worker runs. Uri.encode escapes the term
            // for the query; for example, a space becomes %20.
            JSONObject jsonObject = ApiClient.fetchJson("pincode-search?data=1" + "&page=" + pageNumber + "&q=" + Uri.encode(searchTerm));

            if (jsonObject != null) {
                try {
                    if (jsonObject.length() > 0) {

                        JSONObject wrapper = jsonObject.getJSONObject("data");
                        JSONArray array = wrapper.getJSONArray("data");

                        String current = wrapper.getString("current_page");
                        String last = wrapper.getString("last_page");

                        // The values are compared as strings. current_page 3 and last_page 3 both
                        // read as "3" and mark the end, and the rows of that page are still added.
                        if (current.equals(last)) {
                            lastPageReached = "yes";
                        }

                        int lenArray = array.length();
                        if (lenArray > 0) {
                            for (int jIndex = 0; jIndex < lenArray; jIndex++) {

                                JSONObject object = array.getJSONObject(jIndex);
                                String pinCode = object.getString("pincode");
                                String postalName = object.getString("officename");
                                String districtName = object.getString("districtname");
                                JSONObject stateObj = object.getJSONObject("state");
                                String stateSlug = stateObj.getString("slug");

                                PlaceItem item = new PlaceItem();

                                item.label = postalName + " - " + pinCode;
                                // Spaces become underscores across the whole key. For example,
                                // "sample-state/North Hill/Main Office" gives
                                // "sample-state/North_Hill/Main_Office".
                                item.key = (stateSlug + '/' + districtName + '/' + postalName).replace(" ", "_");

                                // Kept by the task. onPostExecute adds them to the list on the UI
                                // thread and notifies the adapter.
                                loaded.add(item);

                            }
                        }
                        // Skipped when parsing throws or the object is null or empty, so the same
                        // page is asked for again.
                        pageNumber = pageNumber + 1;
                    }
                } catch (JSONException e) {
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            progressBar.setVisibility(View.GONE);
            // results is the list the adapter was built with in initResultList, so rows appended
            // here show once the adapter is notified.
            results.addAll(loaded);
            loading = false;

            // The toast appears only while no loaded page has produced any row. The adapter is
            // notified only of a page that added rows, so a failed page is fetched again on the
            // next scroll and not at once.
            if (!loaded.isEmpty()) {
                resultAdapter.notifyDataSetChanged();
            } else if (results.isEmpty()) {
                Toast.makeText(PinSearchActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Gives results and the adapter one shared list. It must run after setContentView, which
     * provides listViewSearch.
     */
    public void initResultList() {
        this.results = new ArrayList<>();
        this.resultAdapter = new PlaceAdapter(this, this.results);
        resultList = findViewById(R.id.listViewSearch);
        resultList.setAdapter(resultAdapter);
    }

}
