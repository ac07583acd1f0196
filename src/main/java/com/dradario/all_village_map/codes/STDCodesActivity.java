/*
 * Lists STD codes with their cities from a SQLite database bundled with the app, filtered as the
 * user types. onCreate checks that the database file exists and has the stdcodes table, copying it
 * in when not, and creates the shared StdDatabaseHelper once per process. The helper's static
 * database and cursor fields are shared across creations of this screen. Each creation closes the
 * previous ones, reopens them, reads every row into stdItems and hands the rows to the adapter.
 * The search field's watcher rebuilds the adapter's filtered list from its full list on each edit.
 */
package com.dradario.all_village_map.codes;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.dradario.all_village_map.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import common.StdCodeAdapter;
import common.StdCodeItem;
import common.StdDatabaseHelper;

import helpers.DisplayUtils;
import common.StdBackClickListener;

import utils.AdUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class STDCodesActivity extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	public EditText searchField;
	public ListView listView;
	public ArrayList<StdCodeItem> stdItems = new ArrayList<>();
	public StdCodeAdapter stdAdapter;
	public TextView titleText;
	public ImageView backButton;
	public RelativeLayout adContainer;

	@Override
	public void onBackPressed() {
		backPressedDispatcher.onBackPressed();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_std_codes);

		titleText = findViewById(R.id.counter_text);
		adContainer = findViewById(R.id.adView1);
		loadBannerAd(AdUtils.getConfig(STDCodesActivity.this, "second_f_banner"));
		titleText.setText("STD Codes");
		backButton = findViewById(R.id.imgBack);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new StdBackClickListener(this));
		// instance is null only the first time in a process, so the existence check and copy run
		// at most once per process.
		if (StdDatabaseHelper.instance == null) {
			// Copy the bundled database on first use if it is not present yet
			SQLiteDatabase dbChecker = null;
			try {
				String myPath = StdDatabaseHelper.getDatabasePath(STDCodesActivity.this, "locatordatabase");
				// The file is opened read-only, only to test that it
				// exists and holds the stdcodes table: an empty one, left by a failed copy, counts
				// as missing.
				dbChecker = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
				// Counts rows of sqlite_master named "stdcodes": 1 when the table exists, 0
				// otherwise.
				long tables = DatabaseUtils.queryNumEntries(dbChecker, "sqlite_master", "name = ?", new String[]{"stdcodes"});
				// Closed before any copy, so no connection stays open on the file.
				dbChecker.close();
				if (tables == 0) {
					dbChecker = null;
				}
			} catch (SQLiteException e) {
				System.out.println("locatordatabase does not exists");
			}
			// Null when openDatabase threw or the table is missing. A failed copy is only printed,
			// and the helper is created anyway; the next process copies again.
			if (dbChecker == null) {
				try {
					StdDatabaseHelper.copyDatabase(STDCodesActivity.this, "locatordatabase");
				} catch (IOException e) {
					System.out.println("locatordatabase does not exists ");
				}
			}
			// Version 1, with name "locatordatabase", the same file the check above opened.
			StdDatabaseHelper.instance = new StdDatabaseHelper(STDCodesActivity.this, "locatordatabase", null, 1);
			StdDatabaseHelper.database = StdDatabaseHelper.instance.getWritableDatabase();
			System.out.println("instance of  locatordatabase created ");
		}
		StdDatabaseHelper manager = StdDatabaseHelper.instance;
		listView = findViewById(R.id.area_list);
		stdItems = new ArrayList<>();
		stdItems.clear();
		Cursor cursor = StdDatabaseHelper.cursor;
		try {
			// The previous creation's cursor is closed before it is replaced.
			if (StdDatabaseHelper.cursor != null) {
				StdDatabaseHelper.cursor.close();
			}
			// Closing and then calling getWritableDatabase gives a fresh connection, since
			// SQLiteOpenHelper reopens a closed database.
			if (StdDatabaseHelper.database.isOpen()) {
				StdDatabaseHelper.database.close();
			}
			StdDatabaseHelper.database = StdDatabaseHelper.instance.getWritableDatabase();
			StdDatabaseHelper.cursor = null;
			// Reads the whole table; the list and its filter both work on this full copy held in
			// memory.
			StdDatabaseHelper.cursor = StdDatabaseHelper.database.rawQuery(" SELECT * FROM stdcodes ", null);
		} catch (Exception e) {
			// A failure here is only printed; if the query never ran, the cursor stays null and
			// the list below stays empty.
			System.out.println("DB ERROR  " + e.getMessage());
			e.printStackTrace();
		}
		cursor = StdDatabaseHelper.cursor;
		// A null cursor, zero rows or a failed move leave stdItems empty, so the screen shows an
		// empty list.
		if (cursor == null || cursor.getCount() == 0 || !cursor.moveToFirst()) {
			stdAdapter = new StdCodeAdapter(STDCodesActivity.this, stdItems);
			listView.setAdapter(stdAdapter);
		} else {
			do {
				StdCodeItem stdItem = new StdCodeItem();
				// Both "stdcode" and "city" columns must exist: getColumnIndex returns -1 for a
				// missing one, and getString then fails.
				stdItem.code = cursor.getString(cursor.getColumnIndex("stdcode"));
				stdItem.city = cursor.getString(cursor.getColumnIndex("city"));
				stdItems.add(stdItem);
			} while (cursor.moveToNext());
		}
		// The adapter keeps allItems and filteredItems, which the watcher below rebuilds.
		stdAdapter = new StdCodeAdapter(STDCodesActivity.this, stdItems);
		listView.setAdapter(stdAdapter);
		searchField = findViewById(R.id.area_search);
		searchField.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Filter by STD code or city name
				StdCodeAdapter stdCodeAdapter = STDCodesActivity.this.stdAdapter;
				String charText = STDCodesActivity.this.searchField.getText().toString().toLowerCase(Locale.getDefault());
				Objects.requireNonNull(stdCodeAdapter);
				charText = charText.toLowerCase(Locale.getDefault());
				stdCodeAdapter.filteredItems.clear();
				// An empty field restores every item.
				if (charText.length() == 0) {
					stdCodeAdapter.filteredItems.addAll(stdCodeAdapter.allItems);
				} else {
					// Typing "11" keeps code "011"; typing "del" keeps city "Delhi". The else-if
					// adds a row only once even when both its code and its city match.
					for (StdCodeItem item : stdCodeAdapter.allItems) {
						if (item.code.toLowerCase(Locale.getDefault()).contains(charText)) {
							stdCodeAdapter.filteredItems.add(item);
						} else if (item.city.toLowerCase(Locale.getDefault()).contains(charText)) {
							stdCodeAdapter.filteredItems.add(item);
						}
					}
				}
				stdCodeAdapter.notifyDataSetChanged();
			}
		});
	}
	public void loadBannerAd(String adUnitId) {
		final BaseAdView adView = new AdView(this);
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = DisplayUtils.getMetrics(display);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Adaptive banners take their width in dp: 1080 px at density 2.625 gives 411.
		int adWidth = (int) (widthPixels / density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(STDCodesActivity.this, adWidth);
		adView.setAdSize(adSize);
		adView.setAdUnitId(adUnitId);
		AdListener adListener = new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				// Fall back to the secondary banner unit when the primary one fails
				if (adUnitId.matches(AdUtils.getConfig(STDCodesActivity.this, "second_f_banner"))) {
					STDCodesActivity.this.loadBannerAd(AdUtils.getConfig(STDCodesActivity.this, "second_banner"));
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
}
