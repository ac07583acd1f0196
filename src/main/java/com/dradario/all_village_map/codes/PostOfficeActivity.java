/*
 * Shows the full record of one or more post offices, looked up either by office path (type "post")
 * or by pincode (any other type), in a single fetch started from onCreate. PostOfficeDetailTask
 * builds the URL from districtKey and searchType. It parses each row into a PostOfficeItem with
 * derived officePath, districtPath and stateSlug, and hands the rows to postOffices, the list the
 * adapter shows. Taps on a row's text views come to onClickText, which uses those derived fields
 * to open the district list in PlaceActivity, another instance of this screen for an office or
 * pincode, or NewDistrictActivity for the state.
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

import helpers.ApiClient;
import common.PostOfficeAdapter;
import common.PostOfficeItem;

import core.BundleUtils;

import helpers.DisplayUtils;

import app.ads.BackClickListener;

import utils.AdUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostOfficeActivity extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	public Intent intent;

	public ListView listView;
	public ArrayList<PostOfficeItem> postOffices;
	public PostOfficeAdapter postOfficeAdapter;

	public TextView titleText;
	public ImageView backButton;
	public RelativeLayout adContainer;
	/**
	 * districtKey is the lookup key: an office path for "post", a pincode otherwise. stateName
	 * holds the "name" extra and is used only as the title.
	 */
	public String districtKey, searchType, stateName;
	public PostOfficeDetailTask loadTask;

	@Override
	public void onBackPressed() {
		backPressedDispatcher.onBackPressed();
	}

	@SuppressLint("NonConstantResourceId")
	public void onClickText(View v) {
		// The clicked view's parent must be the row view the list holds; that row's position picks
		// the item in postOffices.
		int index = listView.getPositionForView((View) v.getParent());
		switch (v.getId()) {
			// Each case reads the tapped row and starts a screen with "key" and "name" extras, the
			// pair that PlaceActivity, this class and NewDistrictActivity read.
			case R.id.textViewDistrict:
				intent = new Intent(PostOfficeActivity.this, PlaceActivity.class);
				String districtPath = this.postOffices.get(index).districtPath;
				String districtName = this.postOffices.get(index).districtName;
				Bundle districtBundle = new Bundle();
				districtBundle.putString("key", districtPath);
				districtBundle.putString("name", districtName);
				intent.putExtras(districtBundle);
				startActivity(intent);
				break;
			case R.id.textViewName:
				Log.v("test", this.postOffices.get(index).officePath);
				Log.v("test", districtKey);
				// Reopening the office this screen already shows is skipped: with districtKey
				// "up/Agra/Civil_Lines", tapping a name whose officePath is the same string does
				// nothing.
				if (!districtKey.equals(this.postOffices.get(index).officePath)) {
					intent = new Intent(PostOfficeActivity.this, PostOfficeActivity.class);
					Bundle siteBundle = BundleUtils.of("key", this.postOffices.get(index).officePath, "name", this.postOffices.get(index).officeName);
					siteBundle.putString("type", "post");
					intent.putExtras(siteBundle);
					startActivity(intent);
					break;
				}
				break;
			case R.id.textViewPincode:
				Log.v("test", this.postOffices.get(index).pincode);
				// The same guard for pincodes: on a pin screen for "282001", tapping "282001" does
				// nothing. On a post screen the key is a path and never equals a pincode, so the
				// tap opens a new screen.
				if (!districtKey.equals(this.postOffices.get(index).pincode)) {
					intent = new Intent(PostOfficeActivity.this, PostOfficeActivity.class);
					// The pincode serves as both key and title, and type "pin" makes the new
					// screen request the pincode URL.
					Bundle pincodeBundle = BundleUtils.of("key", this.postOffices.get(index).pincode, "name", this.postOffices.get(index).pincode);
					pincodeBundle.putString("type", "pin");
					intent.putExtras(pincodeBundle);
					startActivity(intent);
					break;
				}
				break;
			case R.id.textViewState:
				// The state slug is sent as "key" and the state name as the title.
				intent = new Intent(PostOfficeActivity.this, NewDistrictActivity.class);
				String stateKey = this.postOffices.get(index).stateSlug;
				String stateName = this.postOffices.get(index).stateName;
				Bundle stateBundle = new Bundle();
				stateBundle.putString("key", stateKey);
				stateBundle.putString("name", stateName);
				intent.putExtras(stateBundle);
				startActivity(intent);
				break;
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
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(PostOfficeActivity.this, adWidth);
		adView.setAdSize(adSize);
		adView.setAdUnitId(adUnitId);
		AdListener adListener = new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				// Fall back to the secondary banner unit when the primary one fails
				if (adUnitId.matches(AdUtils.getConfig(PostOfficeActivity.this, "third_f_banner"))) {
					PostOfficeActivity.this.loadBannerAd(AdUtils.getConfig(PostOfficeActivity.this, "third_banner"));
				}
			}
		};
		adView.setAdListener(adListener);
		// Each call adds its own AdView, so after a fallback the container holds both the failed
		// banner and the new one.
		adContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post);
		adContainer = findViewById(R.id.adView1);
		loadBannerAd(AdUtils.getConfig(PostOfficeActivity.this, "third_f_banner"));
		titleText = findViewById(R.id.counter_text);
		titleText.setSelected(true);
		backButton = findViewById(R.id.imgBack);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BackClickListener(this));
		// Extras must be present with "key", "name" and "type"; a missing type fails when the task
		// compares it.
		Bundle extras = getIntent().getExtras();
		districtKey = extras.getString("key");
		stateName = extras.getString("name");
		searchType = extras.getString("type");
		titleText.setSelected(true);
		titleText.setText(stateName);
		postOffices = new ArrayList<>();
		postOfficeAdapter = new PostOfficeAdapter(this, postOffices);
		listView = findViewById(R.id.listView);
		listView.setAdapter(postOfficeAdapter);
		// The fetch runs once per creation. When offline, nothing retries it and loadTask stays
		// null, so onDestroy has nothing to cancel.
		if (AdUtils.isOnline(getApplicationContext())) {
			loadTask = new PostOfficeDetailTask();
			loadTask.execute();
		} else {
			Toast.makeText(PostOfficeActivity.this, "Internet Connection Not Available", Toast.LENGTH_LONG).show();
		}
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
	public class PostOfficeDetailTask extends AsyncTask<Void, Void, Void> {
		public ProgressDialog progressDialog;
		public ArrayList<PostOfficeItem> loaded = new ArrayList<>();

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(PostOfficeActivity.this, R.style.MyDialog);
			progressDialog.setTitle("Hey Wait Please...");
			progressDialog.setMessage("Getting Post Office Details");
			progressDialog.show();
		}

		@Override
		public Void doInBackground(Void... params) {


			// For "post" with key "up/Agra/Civil_Lines" this requests
			// "up/Agra/Civil_Lines?data=1"; for pincode "282001" it requests
			// "pincode/282001?data=1".
			String url = searchType.equals("post") ? districtKey + "?data=1" : "pincode/"+districtKey + "?data=1";


			JSONObject jsonObject = ApiClient.fetchJson(url);
			// A null result skips parsing and ends in the "No Data Found" toast.
			if (jsonObject != null) {
				try {
					if (jsonObject.length() > 0) {
						// The row array sits directly under "data". A post lookup also has a
						// top-level "state" object with "slug" and "name".
						JSONArray jsonDataArray = jsonObject.getJSONArray("data");
						// Set from the response's state object before the loop for a post lookup,
						// or from each row inside the loop otherwise.
						String stateSlug = "";
						String stateName = "";
						// Post lookups return the state alongside the offices, pincode lookups on each row
						if (searchType.equals("post")) {
							JSONObject stateObject = jsonObject.getJSONObject("state");
							stateSlug = stateObject.getString("slug");
							stateName = stateObject.getString("name");
						}
						int limit = jsonDataArray.length();
						if (limit > 0) {
							for (int i = 0; i < limit; i++) {
								PostOfficeItem postOfficeItem = new PostOfficeItem();
								JSONObject jsonObject2 = jsonDataArray.getJSONObject(i);
								if (!searchType.equals("post")) {
									JSONObject rowState = jsonObject2.getJSONObject("state");
									stateSlug = rowState.getString("slug");
									stateName = rowState.getString("name");
								}
								String officeName = jsonObject2.getString("officename");
								String pincode = jsonObject2.getString("pincode");
								String districtName = jsonObject2.getString("districtname");
								// The state name of the response, or of the row for a pincode lookup.
								String stateNameItem = stateName;
								String officeType = jsonObject2.getString("officetype");
								String deliveryStatus = jsonObject2.getString("deliverystatus");
								String divisionName = jsonObject2.getString("divisionname");
								String regionName = jsonObject2.getString("regionname");
								String circleName = jsonObject2.getString("circlename");
								String taluk = jsonObject2.getString("taluk");
								String telephone = jsonObject2.getString("telephone");
								String relatedSuboffice = jsonObject2.getString("related_suboffice");
								String relatedHeadoffice = jsonObject2.getString("related_headoffice");
								postOfficeItem.officeName = officeName;
								postOfficeItem.pincode = pincode;
								postOfficeItem.districtName = districtName;
								postOfficeItem.stateName = stateNameItem;
								postOfficeItem.officeType = officeType;
								postOfficeItem.deliveryStatus = deliveryStatus;
								postOfficeItem.divisionName = divisionName;
								postOfficeItem.regionName = regionName;
								postOfficeItem.circleName = circleName;
								postOfficeItem.taluk = taluk;
								postOfficeItem.telephone = telephone;
								postOfficeItem.relatedSuboffice = relatedSuboffice;
								postOfficeItem.relatedHeadoffice = relatedHeadoffice;

								String key = stateSlug + "/" + officeName;
								// With slug "up", district "Agra" and office "Civil Lines", this
								// gives officePath "up/Agra/Civil_Lines" and districtPath
								// "up/Agra".
								postOfficeItem.officePath = stateSlug + "/" + districtName + "/" + officeName;
								// officePath is the key a name tap passes to a new screen of this
								// class, which then requests it directly as its URL.
								postOfficeItem.officePath = postOfficeItem.officePath.replace(" ", "_");
								// districtPath is what a district tap passes to PlaceActivity as
								// its base "key".
								postOfficeItem.districtPath = stateSlug + "/" + districtName;
								postOfficeItem.districtPath = postOfficeItem.districtPath.replace(" ", "_");
								// stateSlug is what a state tap passes to NewDistrictActivity.
								postOfficeItem.stateSlug = stateSlug;

								// A missing field throws JSONException and ends the loop. Rows
								// kept before it are still added, on the UI thread, in onPostExecute.
								loaded.add(postOfficeItem);
							}
						}
					}
				} catch (JSONException e) {
					String errorMessage = "";
					Log.i("TAG", errorMessage + e.getLocalizedMessage());
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			postOffices.addAll(loaded);
			// Only this single task fills the list, so a size of 0 after adding means the lookup
			// gave no usable rows.
			if (postOffices.size() > 0) {
				postOfficeAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(PostOfficeActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
			}
		}
	}
}
