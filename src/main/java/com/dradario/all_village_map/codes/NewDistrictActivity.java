/*
 * Lists the districts of one state. The state name and a relative data path arrive as intent
 * extras. onCreate shows the name as the title, binds an empty list to the adapter and, when
 * online, starts DistrictLoadTask. That task fetches the path with "?data=1", turns each entry
 * into a DistrictItem and hands the batch to the UI thread. A banner tries the "third_f_banner"
 * unit and falls back to "third_banner", onStart may request an interstitial depending on the
 * stored click count, and onDestroy stops a running task together with its dialog.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradario.all_village_map.R;

import base.BaseActivity;

import helpers.ApiClient;
import helpers.DistrictAdapter;
import helpers.DistrictInterstitialCallback;
import helpers.DistrictItem;
import helpers.ItemClickListener;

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

public class NewDistrictActivity extends BaseActivity {
    public Intent intent;

    public ArrayList<DistrictItem> districts;
    public DistrictAdapter districtAdapter;

    public ListView districtList;
    public ImageView backImage;
    public TextView titleText;

    public String dataUrl;
    public ProgressDialog progressDialog;

    public RelativeLayout bannerLayout;

    public static final int ZERO = 0;

    public InterstitialAd interstitialAd;
    public int clickCount;
    /**
     * Stays null when the device was offline in onCreate, which is why onDestroy checks it before
     * use.
     */
    public DistrictLoadTask loadTask;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_new);

        clickCount = ClickCounter.getCount(this);

        bannerLayout = findViewById(R.id.adView1);
        loadBannerAd(AdUtils.getConfig(NewDistrictActivity.this, "third_f_banner"));

        progressDialog = new ProgressDialog(NewDistrictActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        titleText = findViewById(R.id.counter_text);
        titleText.setSelected(true);

        backImage = findViewById(R.id.imgBack);
        backImage.setVisibility(View.VISIBLE);

        backImage.setOnClickListener(new StdBackClickListener(this));

        // The launching intent must carry these extras. "key" holds the relative path that the
        // task appends "?data=1" to.
        Bundle extras = getIntent().getExtras();
        int stateId = extras.getInt("id");
        dataUrl = extras.getString("key");
        String stateName = extras.getString("name");

        titleText.setText(stateName);
        districts = new ArrayList<>();

        // The adapter shares the districts list, so the task fills it in place on the UI thread and
        // notifies only once at the end.
        districtAdapter = new DistrictAdapter(this, districts);
        districtList = findViewById(R.id.listView);
        districtList.setAdapter(districtAdapter);

        districtList.setOnItemClickListener(new ItemClickListener(this));

        // When offline, no task is created, loadTask stays null, and the list stays empty with
        // only the toast shown.
        if (AdUtils.isOnline(getApplicationContext())) {
            loadTask = new DistrictLoadTask();
            loadTask.execute();
        } else {
            Toast.makeText(NewDistrictActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Puts a new adaptive banner into bannerLayout and loads it. Each call, including the fallback
     * call, adds another view to the layout.
     */
    public void loadBannerAd(final String adUnitId) {
        BannerAdView adView = new BannerAdView(NewDistrictActivity.this);
        DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // The width is converted from pixels to density-independent units. For example, 1080 px at
        // density 2.75 gives 392.7, which the int cast cuts to 392.
        adView.setAdSize(AdSizes.getAnchoredAdaptiveSize(this, (int) (widthPixels / density)));
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerAdListener() {
            @Override
            public void onAdFailedToLoad(AdError i) {
                // A retry happens only when the failed unit is the "third_f_banner" one, so a
                // failure of "third_banner" ends the chain.
                if (adUnitId.matches(AdUtils.getConfig(NewDistrictActivity.this, "third_f_banner")))
                    loadBannerAd(AdUtils.getConfig(NewDistrictActivity.this, "third_banner"));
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
            // onPostExecute, so the batch is never added.
            loadTask.cancel(true);
            // progressDialog is set in onPreExecute, which execute() runs at once on the UI
            // thread, so the dialog exists whenever loadTask is non-null.
            loadTask.progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // With "click" = "2", a stored count of 4 gives 4 % 2 = 0 and loads the
        // "second_f_interstitial" unit, while a count of 5 gives 1 and skips it.
        if ((clickCount % Integer.parseInt(AdUtils.getConfig(NewDistrictActivity.this, "click"))) == ZERO) {
            String adID = AdUtils.getConfig(NewDistrictActivity.this, "second_f_interstitial");
            AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
            InterstitialAd.load(this, adID, adRequest, new DistrictInterstitialCallback(NewDistrictActivity.this, adID));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DistrictLoadTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        public ArrayList<DistrictItem> loaded = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(NewDistrictActivity.this, R.style.MyDialog);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Getting District Details");
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            // A null result skips parsing and leaves loaded empty, which ends in the "No Data
            // Found" toast.
            JSONObject jsonObject = ApiClient.fetchJson( dataUrl + "?data=1");

            if (jsonObject != null) {
                try {
                    // An object with no keys is treated as no data. Otherwise both "data" and
                    // "state" are required, and a missing one throws before any row is read.
                    if (jsonObject.length() > 0) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        JSONObject stateObj = jsonObject.getJSONObject("state");
                        String stateSlug = stateObj.getString("slug");
                        int lenArray = array.length();
                        if (lenArray > 0) {
                            for (int jIndex = 0; jIndex < lenArray; jIndex++) {

                                String distName = array.getJSONObject(jIndex).getString("districtname");

                                DistrictItem item = new DistrictItem();
                                item.name = distName;
                                // Spaces in both parts become underscores. For example, slug
                                // "sample-state" and name "North Hill" give
                                // "sample-state/North_Hill".
                                item.path = (stateSlug + '/' + distName).replace(" ", "_");

                                // Kept by the task. onPostExecute adds them to the list on the UI
                                // thread and tells the adapter.
                                loaded.add(item);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse error is only logged. Rows added before the error stay in loaded and
                    // are still shown.
                    Log.i("TAG", "" + e.getLocalizedMessage());
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            districts.addAll(loaded);
            // districts starts empty and is filled only here, so its size equals this batch. An
            // empty batch shows the toast and never notifies the adapter.
            if (districts.size() > 0) {
                districtAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(NewDistrictActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
            }
        }
    }

}
