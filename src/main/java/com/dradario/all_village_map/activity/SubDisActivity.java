/*
 * Lists the cities of one district, whose name arrives in the stateName intent extra and is shown
 * as the title. The name, suffixed with the stored state when it equals an entry in district, is
 * saved under dis in the villageMap preferences, and the asset of that name supplies the cities
 * passed to DistrictAdapter2. VillageActivity later reads dis back to open the same asset. A
 * banner uses third_f_banner with third_banner as fallback, and onStart loads the
 * third_f_interstitial unit when the stored click count is a multiple of the click config value.
 */
package com.dradario.all_village_map.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DistrictAdapter2;

import com.dradario.all_village_map.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;

import handlers.ItemClickHandler;

import helpers.DisplayUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ads.BackClickListener;
import app.ads.SubDisInterstitialLoader;

import models.CityModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AdUtils;
import utils.ClickCounter;

public class SubDisActivity extends BaseActivity {

    public InterstitialAd interstitialManager;
    public ProgressDialog progressDialog;
    public int clickCounter;
    public ArrayList<CityModel> cityList = new ArrayList<>();
    public List<Object> objectList = new ArrayList<>();
    public RecyclerView list;
    public RelativeLayout layout;
    public TextView counterText;
    /**
     * Names that get the stored state appended to select the asset file; matching is exact and
     * case-sensitive.
     */
    public String[] district = {"Aurangabad", "Bilaspur", "East", "Hamirpur", "North", "Raigarh", "South", "West"};

    public static final int INDEX_ZERO = 0;

    @Override
    public void onBackPressed() {
        // Back presses are forwarded to backPressedDispatcher instead of the default handling.
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reuses the activity_state layout, so the adView1, counter_text, imgBack and recy_list
        // views are the same ones StateActivity uses.
        setContentView(R.layout.activity_state);
        layout = findViewById(R.id.adView1);
        // layout must be assigned first because loadBannerAd adds the banner to it.
        loadBannerAd(AdUtils.getConfig(this, "third_f_banner"));
        clickCounter = ClickCounter.getCount(this);
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        counterText = findViewById(R.id.counter_text);
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new BackClickListener(this));
        String str = getIntent().getStringExtra("stateName");
        counterText.setText(str);
        // A null or empty extra skips all saving and loading, leaving cityList empty; the title
        // was already set from the extra.
        if (!(str == null || str.equals(""))) {
            SharedPreferences sharedPreferences = getSharedPreferences("villageMap", MODE_PRIVATE);
            String stateName = sharedPreferences.getString("stateName", "");
            // Ambiguous district names are stored with the state appended
            StringBuilder sb = new StringBuilder(str);
            // For Hamirpur with stored state Himachal Pradesh the name becomes Hamirpur-Himachal
            // Pradesh; after appending, sb no longer equals any entry since none contains a
            // hyphen, so at most one suffix is added. A name not in the array, such as Pune, stays
            // unchanged.
            for (String s2 : district) {
                if (sb.toString().equals(s2)) {
                    sb.append("-").append(stateName);
                }
            }
            String name = sb.toString();
            // Saved before the asset is opened, so dis changes even when no file exists for that
            // name.
            sharedPreferences.edit().putString("dis", name).apply();
            JSONObject json = new JSONObject();
            try {
                // The file name uses the suffixed name, for example district/Hamirpur-Himachal
                // Pradesh.json.
                InputStream open = getAssets().open("district/" + sb + ".json");
                byte[] b = new byte[open.available()];
                open.read(b);
                open.close();
                try {
                    // Inside the file the array key is the plain extra value, not the suffixed
                    // name.
                    JSONArray jSONArray = new JSONObject(new String(b, StandardCharsets.UTF_8)).getJSONArray(str);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        CityModel cityModel = new CityModel();
                        // Each element needs cityCode and cityName; a missing key throws
                        // JSONException, ending the loop with the cities read so far.
                        JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                        cityModel.cityCode = jSONObject.getString("cityCode");
                        cityModel.cityName = jSONObject.getString("cityName");
                        cityList.add(cityModel);
                    }
                    System.out.print(objectList.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        list = findViewById(R.id.recy_list);
        list.setHasFixedSize(true);
        list.setLayoutManager(new GridLayoutManager(this, 1));
        list.setAdapter(new DistrictAdapter2(cityList, this, new ItemClickHandler(this)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the count read in onCreate: with click set to 4, count 8 loads the interstitial and
        // 9 does not; a click value of 0 throws ArithmeticException.
        if (clickCounter % Integer.parseInt(AdUtils.getConfig(this, "click")) == 0) {
            String unitId = AdUtils.getConfig(this, "third_f_interstitial");
            InterstitialAd.load(this, unitId, new AdRequest.Builder().build(), new SubDisInterstitialLoader(this, unitId));
        }
    }

    /**
     * Creates a new anchored adaptive banner as wide as the screen in dp, attaches it to layout
     * and then requests an ad.
     */
    public void loadBannerAd(final String unitId) {
        BaseAdView bannerAd = new AdView(this);
        DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        bannerAd.setAdUnitId(unitId);
        bannerAd.setAdListener(new AdListener() {
            // matches uses the configured third_f_banner value as a regular expression, so only
            // failures on a unit matching it retry with third_banner.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Retry with the fallback banner unit when the primary one fails
                if (unitId.matches(AdUtils.getConfig(SubDisActivity.this, "third_f_banner"))) {
                    loadBannerAd(AdUtils.getConfig(SubDisActivity.this, "third_banner"));
                }
            }
        });
        layout.addView(bannerAd);
        bannerAd.loadAd(new AdRequest.Builder().build());
    }
}
