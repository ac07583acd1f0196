/*
 * Lists post offices for one place as a paged list, fetched from a JSON endpoint built from the
 * "key" extra and titled with the "name" extra. The list's scroll listener starts a PlaceLoadTask
 * whenever the last row comes into view. The task reads currentPage and searchQuery, fetches that
 * page off the UI thread, then appends its rows to places, the list the adapter also holds. The
 * listener and the task share isLoading, currentPage and lastPageReached: one load runs at a time,
 * pages come in order, and requests stop once the last page has arrived. A banner and, on some
 * starts, a full-screen ad are also loaded.
 */
package com.dradario.all_village_map.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import com.dradario.all_village_map.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import helpers.ApiClient;
import common.InterstitialCallback;
import common.PlaceAdapter;
import common.PlaceClickListener;
import common.PlaceItem;

import helpers.DisplayUtils;

import app.ads.BackClickListener;

import utils.AdUtils;
import utils.ClickCounter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceActivity extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	public Intent intent;
	public ImageView backButton;
	public String baseUrl;
	public ListView listView;
	/**
	 * Next page to request, starting at 1. The task raises it only after a page parses through its
	 * whole row array, so a page that threw is requested again.
	 */
	public int currentPage = 1;
	public boolean isLoading = false;
	public PlaceAdapter placeAdapter;
	public ArrayList<PlaceItem> places;
	public ProgressDialog progressDialog;
	public TextView titleText;
	public InterstitialAd interstitialAd;
	public RelativeLayout adContainer;
	public int clickCount;
	/**
	 * An empty searchQuery leaves the s parameter off the URL. lastPageReached is a "no"/"yes"
	 * flag; once the task sets "yes", onScroll never starts another load, and nothing here sets it
	 * back.
	 */
	public String searchQuery = "", lastPageReached = "no";
	public PlaceLoadTask loadTask;

	@Override
	@SuppressLint("SetTextI18n")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_district_new);

		// Read once per creation; onStart tests this same value each time the screen becomes
		// visible.
		clickCount = ClickCounter.getCount(PlaceActivity.this);

		adContainer = findViewById(R.id.adView1);
		loadBannerAd(AdUtils.getConfig(PlaceActivity.this, "third_f_banner"));

		progressDialog = new ProgressDialog(PlaceActivity.this, R.style.MyDialog);
		progressDialog.setMessage("Show Ads...");
		titleText = findViewById(R.id.counter_text);
		titleText.setSelected(true);
		backButton = findViewById(R.id.imgBack);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BackClickListener(this));
		Bundle extras = getIntent().getExtras();
		// getExtras() must not be null: the launching intent has to carry "key", the path that
		// page URLs are built from, and "name", the title.
		baseUrl = extras.getString("key");
		String name = extras.getString("name");
		titleText.setText(name);
		places = new ArrayList<>();
		// The adapter is given the same places list, so rows appear by adding to places and then
		// notifying the adapter.
		placeAdapter = new PlaceAdapter(this, places);
		listView = findViewById(R.id.listView);
		listView.setAdapter(placeAdapter);
		listView.setOnItemClickListener(new PlaceClickListener(this));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Load the next page once the end of the list is visible
				if (firstVisibleItem + visibleItemCount == totalItemCount && !isLoading && lastPageReached.equals("no")) {
					if (AdUtils.isOnline(getApplicationContext())) {
						loadTask = new PlaceLoadTask();
						loadTask.execute();
					} else {
						Toast.makeText(PlaceActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}
	@Override
	public void onStart() {
		super.onStart();
		// The "click" config value must parse as a non-zero integer. With click "3", a count of 6
		// gives 6 % 3 == 0 and loads the ad; a count of 7 does not.
		int clickValue = Integer.parseInt(AdUtils.getConfig(this, "click"));
		if (clickCount % clickValue == 0) {
			String fullScreenAdUnit = AdUtils.getConfig(this, "third_f_interstitial");
			AdRequest adRequest = new AdRequest.Builder().build();
			InterstitialAd.load(this, fullScreenAdUnit, adRequest, new InterstitialCallback(this, fullScreenAdUnit));
		}
	}
	public void loadBannerAd(String adUnitId) {
		final BaseAdView adView = new AdView(this);
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = DisplayUtils.getMetrics(display);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Adaptive banners take their width in dp: 1080 px at density 2.625 gives 411.
		int adWidth = (int) (widthPixels / density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(PlaceActivity.this, adWidth);
		adView.setAdSize(adSize);
		adView.setAdUnitId(adUnitId);
		AdListener adListener = new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				// Fall back to the secondary banner unit when the primary one fails
				if (adUnitId.matches(AdUtils.getConfig(PlaceActivity.this, "third_f_banner"))) {
					PlaceActivity.this.loadBannerAd(AdUtils.getConfig(PlaceActivity.this, "third_banner"));
				}
			}
		};
		adView.setAdListener(adListener);
		adContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A task still loading is cancelled, so it never touches this screen or its dialog again.
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask.progressDialog.dismiss();
		}
	}
	@SuppressLint("StaticFieldLeak")
	public class PlaceLoadTask extends AsyncTask<Void, Void, Void> {
		public ProgressDialog progressDialog;
		public ArrayList<PlaceItem> loaded = new ArrayList<>();

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Set on the UI thread as the task starts, so onScroll starts no second one. It returns
			// to false when the task ends, whatever it fetched.
			isLoading = true;
			progressDialog = new ProgressDialog(PlaceActivity.this, R.style.MyDialog);
			progressDialog.setTitle("Please Wait...");
			progressDialog.setMessage("Getting Post Offices");
			progressDialog.show();
		}

		@Override
		public Void doInBackground(Void... params) {
			String url;
			Log.v("test", searchQuery);
			if (searchQuery.equals("")) {
				// With baseUrl "up/Agra" and page 2 this gives "up/Agra?data=1&page=2"; a query
				// "civil" adds "&s=civil".
				url = baseUrl + "?data=1&page=" + currentPage;
			} else {
				url = baseUrl + "?data=1&page=" + currentPage + "&s=" + searchQuery;
			}

			JSONObject jsonObject = ApiClient.fetchJson(url);
			// A null result skips parsing, leaving loaded empty and currentPage unchanged.
			if (jsonObject != null) {
				try {


					if (jsonObject.length() > 0) {
						// Expected shape: an outer "data" object holding the row array under its
						// own "data", plus "current_page" and "last_page".
						JSONObject dataObject = jsonObject.getJSONObject("data");
						JSONArray jsonDataArray = dataObject.getJSONArray("data");
						Log.v("test", dataObject.getString("current_page"));
						Log.v("test", dataObject.getString("last_page"));
						Log.v("test", lastPageReached);
						// The two values are compared as strings, so "5" and "5" mark the last
						// page.
						if (dataObject.getString("current_page").equals(dataObject.getString("last_page"))) {
							lastPageReached = "yes";
						}

						int limit = jsonDataArray.length();


						if (limit > 0) {
							for (int i = 0; i < limit; i++) {
								JSONObject jsonObject2 = jsonDataArray.getJSONObject(i);
								String title = jsonObject2.getString("officename");
								String pincode = jsonObject2.getString("pincode");
								PlaceItem jsonItem = new PlaceItem();
								// The label reads "Name - pincode". For "Civil Lines" under
								// "up/Agra" the key becomes "up/Agra/Civil_Lines", since every
								// space, including any in baseUrl, turns into an underscore.
								jsonItem.label = title+" - "+pincode;
								jsonItem.key = baseUrl + "/" + title;
								jsonItem.key = jsonItem.key.replace(" ", "_");

								// Kept by the task. onPostExecute adds them to the list on the UI
								// thread and tells the adapter.
								loaded.add(jsonItem);
							}
						}
						currentPage++;
					}
				} catch (JSONException e) {
					String errorMessage = "";
					Log.i("TAG", errorMessage + e.getLocalizedMessage());
				}


				return null;
			}


			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			places.addAll(loaded);
			isLoading = false;
			// The adapter is told only of a page that added rows, so a failed page is fetched again
			// on the next scroll and not at once. The toast shows only while the list is empty.
			if (!loaded.isEmpty()) {
				placeAdapter.notifyDataSetChanged();
			} else if (places.isEmpty()) {
				Toast.makeText(PlaceActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
			}
		}
	}
}
