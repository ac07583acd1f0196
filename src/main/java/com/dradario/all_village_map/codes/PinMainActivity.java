/*
 * Lists the states for pin code lookup. onCreate binds the states list, which the constructor
 * creates, to a StateAdapter and, when online, starts StateLoadTask. That task fetches
 * "states-india?data=1" on a worker thread and adds one StateItem per entry on the UI thread. A
 * banner tries "second_f_banner" and then "second_banner". onStart may load an interstitial when
 * the stored click count is a multiple of the "click" setting, and onDestroy stops an unfinished
 * task and its dialog.
 */
package com.dradario.all_village_map.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradario.all_village_map.R;

import base.BaseActivity;

import helpers.ApiClient;
import helpers.ItemClickListener;
import helpers.StateAdapter;
import helpers.StateInterstitialCallback;
import helpers.StateItem;

import ads.AdError;
import ads.AdRequest;
import ads.AdSizes;
import ads.BannerAdListener;
import ads.BannerAdView;

import helpers.DisplayUtils;
import common.StdBackClickListener;

import utils.AdUtils;
import utils.ClickCounter;

import interstitial.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PinMainActivity extends BaseActivity {
    public Intent intent;

    public ArrayList<StateItem> states;
    public StateAdapter stateAdapter;

    public ListView stateList;
    public ImageView backImage;
    public TextView titleText;

    public ProgressDialog progressDialog;

    public RelativeLayout bannerLayout;

    public static final int ZERO = 0;

    public InterstitialAd interstitialAd;
    public int clickCount;
    public StateLoadTask loadTask;

    /**
     * The list exists before onCreate runs, so the adapter and the task always share this one
     * instance.
     */
    public PinMainActivity() {
        this.states = new ArrayList<>();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_main);

        clickCount = ClickCounter.getCount(this);

        bannerLayout = findViewById(R.id.adView1);
        loadBannerAd(AdUtils.getConfig(PinMainActivity.this, "second_f_banner"));

        progressDialog = new ProgressDialog(PinMainActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        titleText = findViewById(R.id.counter_text);
        titleText.setSelected(true);

        EditText searchInput = findViewById(R.id.editTextSearch);

        titleText.setText("India States");

        backImage = findViewById(R.id.imgBack);
        backImage.setVisibility(View.VISIBLE);

        backImage.setOnClickListener(new StdBackClickListener(this));

        stateAdapter = new StateAdapter(this, states);
        stateList = findViewById(R.id.listView);
        stateList.setAdapter(stateAdapter);

        stateList.setOnItemClickListener(new ItemClickListener(this));

        // When offline, loadTask stays null, and onDestroy relies on that check.
        if (AdUtils.isOnline(getApplicationContext())) {
            loadTask = new StateLoadTask();
            loadTask.execute();
        } else {
            Toast.makeText(PinMainActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Adds a new adaptive-width banner to bannerLayout on each call, including the fallback call.
     */
    public void loadBannerAd(final String adUnitId) {
        BannerAdView adView = new BannerAdView(PinMainActivity.this);
        DisplayMetrics displayMetrics = DisplayUtils.getMetrics(this.getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts the width to dp. For example, 720 px at density 2.0 gives 360.
        adView.setAdSize(AdSizes.getAnchoredAdaptiveSize(this, (int) (widthPixels / density)));
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerAdListener() {
            @Override
            public void onAdFailedToLoad(AdError i) {
                // Only a failure of the "second_f_banner" unit retries with "second_banner". A
                // failure of the fallback does not match, so the chain stops there. matches reads
                // the config value as a whole-string regular expression.
                if (adUnitId.matches(AdUtils.getConfig(PinMainActivity.this, "second_f_banner")))
                    loadBannerAd(AdUtils.getConfig(PinMainActivity.this, "second_banner"));
            }
        });
        bannerLayout.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A task still loading is cancelled, so it never touches this screen or its dialog again.
        if (loadTask != null) {
            // cancel(true) may interrupt the fetch. AsyncTask then calls onCancelled instead of
            // onPostExecute, so the states list is not changed.
            loadTask.cancel(true);
            // The dialog is created in onPreExecute, which execute() runs at once on the UI
            // thread, so it exists whenever loadTask is non-null.
            loadTask.progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The "click" value must parse as a nonzero integer. For example, "5" with a count of 10
        // gives 0 and loads the ad, while a count of 11 gives 1 and skips it.
        if ((clickCount % Integer.parseInt(AdUtils.getConfig(PinMainActivity.this, "click"))) == ZERO) {
            String adID = AdUtils.getConfig(PinMainActivity.this, "second_f_interstitial");
            AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
            InterstitialAd.load(this, adID, adRequest, new StateInterstitialCallback(PinMainActivity.this, adID));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class StateLoadTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        public ArrayList<StateItem> loaded = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(PinMainActivity.this, R.style.MyDialog);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting State Details");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {

            // Uses a fixed endpoint with no parameters from the intent. A null result skips
            // parsing and leaves loaded empty.
            JSONObject jsonObject = ApiClient.fetchJson( "states-india?data=1");

            if (jsonObject != null) {
                try {
                    // An object with no keys counts as no data. A missing "data" key throws, and
                    // the exception is only logged.
                    if (jsonObject.length() > 0) {

                        JSONArray array = jsonObject.getJSONArray("data");

                        int lenArray = array.length();
                        if (lenArray > 0) {
                            for (int jIndex = 0; jIndex < lenArray; jIndex++) {

                                StateItem item = new StateItem();

                                JSONObject stateObj = array.getJSONObject(jIndex);
                                // The label joins the name and short name. For example, "Sample
                                // State" and "SS" give "Sample State (SS)". A missing key in one
                                // entry throws and stops the loop, but earlier entries are kept.
                                String stateName = stateObj.getString("name") + " (" + stateObj.getString("short_name") + ")";
                                String stCode = stateObj.getString("short_name");
                                String stateSlug = stateObj.getString("slug");

                                item.name = stateName;
                                // The slug is stored unchanged, without the space replacement that
                                // the district and search screens apply.
                                item.slug = stateSlug;

                                // Kept by the task. onPostExecute adds them to the list on the UI
                                // thread and notifies the adapter.
                                loaded.add(item);
                            }
                        }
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

            progressDialog.dismiss();
            states.addAll(loaded);
            // states is filled only here, so an empty batch shows the toast and leaves the adapter
            // untouched.
            if (states.size() > 0) {
                stateAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(PinMainActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
