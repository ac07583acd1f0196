/*
 * Lists the villages of one city, whose name arrives in the cityName intent extra and becomes the
 * title. It stores the city under city in the villageMap preferences and reads the dis value saved
 * by SubDisActivity to open the same district asset. The entry whose cityName matches supplies a
 * city-named array of strings, each turned into a CityModel for VillageAdapter. A banner uses
 * third_f_banner with third_banner as fallback; no interstitial is loaded on this screen.
 */
package com.dradario.all_village_map.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.VillageAdapter;

import com.dradario.all_village_map.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import base.BaseActivity;

import helpers.DisplayUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ads.BackClickListener;

import models.CityModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AdUtils;

public class VillageActivity extends BaseActivity {

    public List<Object> objectList = new ArrayList<>();
    public ArrayList<CityModel> villageList = new ArrayList<>();
    public RelativeLayout layout;
    public TextView counterText;
    public RecyclerView list;
    public static final int INDEX_ZERO = 0;

    @Override
    public void onBackPressed() {
        // Back presses are forwarded to backPressedDispatcher instead of the default handling.
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_state);
        layout = findViewById(R.id.adView1);
        // layout must be assigned first because loadBannerAd adds the banner to it.
        loadBannerAd(AdUtils.getConfig(this, "third_f_banner"));
        counterText = findViewById(R.id.counter_text);
        ImageView img_back = findViewById(R.id.imgBack);
        img_back.setOnClickListener(new BackClickListener(this));
        String str = getIntent().getStringExtra("cityName");
        counterText.setText(str);
        // A null or empty extra skips saving and parsing, so the list stays empty.
        if (!(str == null || str.equals(""))) {
            SharedPreferences sharedPreferences = getSharedPreferences("villageMap", MODE_PRIVATE);
            sharedPreferences.edit().putString("city", str).apply();
            String dis = sharedPreferences.getString("dis", "");
            // The asset file keeps the full stored name; the array key is the part before "-"
            String disName = dis;
            // Hamirpur-Himachal Pradesh opens district/Hamirpur-Himachal Pradesh.json and uses
            // Hamirpur as the array key; split keeps only the text before the first hyphen.
            if (dis.contains("-")) {
                String[] split = dis.split("-");
                disName = split[0];
            }
            JSONObject json = new JSONObject();
            try {
                InputStream open = getAssets().open("district/" + dis + ".json");
                byte[] b = new byte[open.available()];
                open.read(b);
                open.close();
                try {
                    JSONArray jSONArray = new JSONObject(new String(b, StandardCharsets.UTF_8)).getJSONArray(disName);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = (JSONObject) jSONArray.get(i);
                        // Every element whose cityName matches contributes its villages; elements
                        // without a cityName key throw JSONException and stop the scan.
                        if (jSONObject.getString("cityName").equals(str)) {
                            // The villages sit under a key equal to the city name itself; if it is
                            // missing, JSONException ends the scan with the villages added so far.
                            JSONArray jSONArray2 = jSONObject.getJSONArray(str);
                            for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                                CityModel villageItem = new CityModel();
                                villageItem.cityName = jSONArray2.getString(i2);
                                // Village entries carry no code, so cityCode is set to an empty
                                // string.
                                villageItem.cityCode = "";
                                villageList.add(villageItem);
                            }
                        }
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
        // VillageAdapter is given no click handler, unlike the state and city lists.
        list.setAdapter(new VillageAdapter(villageList, this));
    }

    /**
     * Creates a new anchored adaptive banner sized to the screen width in dp, attaches it to
     * layout, then requests an ad.
     */
    public void loadBannerAd(final String unitId) {
        BaseAdView bannerAd = new AdView(this);
        DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        // Width in dp is pixels over density, truncated: 720 px at density 2.0 gives 360.
        bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        bannerAd.setAdUnitId(unitId);
        bannerAd.setAdListener(new AdListener() {
            // matches treats the configured third_f_banner value as a regular expression, so a
            // failure on the third_banner fallback does not retry unless it matches too.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Retry with the fallback banner unit when the primary one fails
                if (unitId.matches(AdUtils.getConfig(VillageActivity.this, "third_f_banner"))) {
                    loadBannerAd(AdUtils.getConfig(VillageActivity.this, "third_banner"));
                }
            }
        });
        layout.addView(bannerAd);
        bannerAd.loadAd(new AdRequest.Builder().build());
    }
}
