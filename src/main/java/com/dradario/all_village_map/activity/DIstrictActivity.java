/*
 * Shows the districts of one state in a two-column grid. onCreate reads the state name, its Hindi
 * name and a position from the launching intent. It shows both names, picks the state image by
 * position, saves the name to preferences, and parses the asset file named after the state into
 * the list that backs the adapter. A banner ad is added to a container, with one fallback unit.
 * onStart requests an interstitial only when the stored click count is a multiple of the "click"
 * config value.
 */
package com.dradario.all_village_map.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradario.all_village_map.R;

import app.ads.BackClickListener;
import listeners.DistrictInterstitialLoader;

import helpers.DisplayUtils;

import adapters.DistrictAdapter;

import base.BaseActivity;

import clicks.DistrictClickListener;

import models.CityModel;

import utils.AdUtils;
import utils.ClickCounter;

import ads.AdError;
import ads.AdRequest;
import ads.AdSizes;
import ads.BannerAdListener;
import ads.BannerAdView;

import interstitial.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DIstrictActivity extends BaseActivity {
    public ProgressDialog loadingDialog;

    public RecyclerView districtList;
    public TextView stateName;
    public RelativeLayout adContainer;
    /**
     * Read once in onCreate; onStart tests this cached value, not a freshly read one.
     */
    public int clickCounter;
    /**
     * Pairs of district name and code, appended in the same loop as districts, so index i refers
     * to the same district in both lists.
     */
    public List<Object> items = new ArrayList();
    public InterstitialAd interstitialAd;
    /**
     * Backing list handed to DistrictAdapter; it is filled before the adapter is created, so the
     * adapter gets every parsed district at once.
     */
    public ArrayList<CityModel> districts = new ArrayList<>();
    public ImageView stateImage;
    /**
     * State index from the intent; 0 to 34 select an image, and any other value leaves the image
     * view as laid out.
     */
    public int position = 0;
    public TextView stateNameDisplay;
    public TextView stateNameHindi;

    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dis);
        this.clickCounter = ClickCounter.getCount(this);
        this.loadingDialog = new ProgressDialog(this, R.style.MyDialog);
        this.loadingDialog.setMessage("Show Ads...");
        // The container must be found before loadBannerAd runs, because that method adds the ad
        // view to it.
        this.adContainer = findViewById(R.id.adView1);
        // Starts with the primary banner unit; the listener inside loadBannerAd switches to
        // "second_banner" if this one fails.
        loadBannerAd(AdUtils.getConfig(this, "second_f_banner"));

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new BackClickListener(this));
        this.stateName = findViewById(R.id.state_name);
        this.stateNameDisplay = findViewById(R.id.state_name1);
        this.stateNameHindi = findViewById(R.id.state_in_hindi);
        this.stateImage = findViewById(R.id.state_image);
        String stringExtra = getIntent().getStringExtra("stateName");
        String stringExtra2 = getIntent().getStringExtra("statehindi");
        // A missing extra gives 0, so the first image in the chain below is shown.
        this.position = getIntent().getIntExtra("position", 0);
        this.stateName.setText(stringExtra);
        this.stateNameDisplay.setText(stringExtra);
        this.stateNameHindi.setText(stringExtra2);
        int i = this.position;
        // Each index maps to one drawable, e.g. position 10 loads s_gujarat and 24 loads s_delhi;
        // Glide loads it into stateImage asynchronously.
        if (i == 0) {
            Glide.with(this).load(R.drawable.s_andaman_and_nicobar_islands).into(this.stateImage);
        } else if (i == 1) {
            Glide.with(this).load(R.drawable.s_andhrapradesh).into(this.stateImage);
        } else if (i == 2) {
            Glide.with(this).load(R.drawable.s_arunachal).into(this.stateImage);
        } else if (i == 3) {
            Glide.with(this).load(R.drawable.s_assam).into(this.stateImage);
        } else if (i == 4) {
            Glide.with(this).load(R.drawable.s_bihar).into(this.stateImage);
        } else if (i == 5) {
            Glide.with(this).load(R.drawable.s_chandigarh).into(this.stateImage);
        } else if (i == 6) {
            Glide.with(this).load(R.drawable.s_chhatisgadh).into(this.stateImage);
        } else if (i == 7) {
            Glide.with(this).load(R.drawable.s_dadraandnagarhaveli).into(this.stateImage);
        } else if (i == 8) {
            Glide.with(this).load(R.drawable.s_damananddiu).into(this.stateImage);
        } else if (i == 9) {
            Glide.with(this).load(R.drawable.s_goa).into(this.stateImage);
        } else if (i == 10) {
            Glide.with(this).load(R.drawable.s_gujarat).into(this.stateImage);
        } else if (i == 11) {
            Glide.with(this).load(R.drawable.s_haryana).into(this.stateImage);
        } else if (i == 12) {
            Glide.with(this).load(R.drawable.s_himachalpradesh).into(this.stateImage);
        } else if (i == 13) {
            Glide.with(this).load(R.drawable.s_jammuandkashmir).into(this.stateImage);
        } else if (i == 14) {
            Glide.with(this).load(R.drawable.s_jharkhand).into(this.stateImage);
        } else if (i == 15) {
            Glide.with(this).load(R.drawable.s_karnatak).into(this.stateImage);
        } else if (i == 16) {
            Glide.with(this).load(R.drawable.s_keral).into(this.stateImage);
        } else if (i == 17) {
            Glide.with(this).load(R.drawable.s_lakshdeep).into(this.stateImage);
        } else if (i == 18) {
            Glide.with(this).load(R.drawable.s_madhyapradesh).into(this.stateImage);
        } else if (i == 19) {
            Glide.with(this).load(R.drawable.s_maharastra).into(this.stateImage);
        } else if (i == 20) {
            Glide.with(this).load(R.drawable.s_manipur).into(this.stateImage);
        } else if (i == 21) {
            Glide.with(this).load(R.drawable.s_meghalay).into(this.stateImage);
        } else if (i == 22) {
            Glide.with(this).load(R.drawable.s_mizoram).into(this.stateImage);
        } else if (i == 23) {
            Glide.with(this).load(R.drawable.s_nagaland).into(this.stateImage);
        } else if (i == 24) {
            Glide.with(this).load(R.drawable.s_delhi).into(this.stateImage);
        } else if (i == 25) {
            Glide.with(this).load(R.drawable.s_odisha).into(this.stateImage);
        } else if (i == 26) {
            Glide.with(this).load(R.drawable.s_puducherry).into(this.stateImage);
        } else if (i == 27) {
            Glide.with(this).load(R.drawable.s_punjab).into(this.stateImage);
        } else if (i == 28) {
            Glide.with(this).load(R.drawable.s_rajasthan).into(this.stateImage);
        } else if (i == 29) {
            Glide.with(this).load(R.drawable.s_sikkim).into(this.stateImage);
        } else if (i == 30) {
            Glide.with(this).load(R.drawable.s_tamilnadu).into(this.stateImage);
        } else if (i == 31) {
            Glide.with(this).load(R.drawable.s_tripura).into(this.stateImage);
        } else if (i == 32) {
            Glide.with(this).load(R.drawable.s_uttarpradesh).into(this.stateImage);
        } else if (i == 33) {
            Glide.with(this).load(R.drawable.s_uttarakhand).into(this.stateImage);
        } else if (i == 34) {
            Glide.with(this).load(R.drawable.s_westbengal).into(this.stateImage);
        }
        // Skipped when the name is null or empty, which leaves districts empty so the grid shows
        // no rows.
        if (stringExtra != null && !stringExtra.equals("")) {
            // Remembers the last opened state under "stateName"; apply() writes in the background.
            getSharedPreferences("villageMap", MODE_PRIVATE).edit().putString("stateName", stringExtra).apply();
            try {
                // The asset name is the state name plus .json, e.g. extra "Goa" opens Goa.json; a
                // missing file throws IOException, caught below, and the list stays empty.
                InputStream open = getAssets().open(stringExtra + ".json");
                // The buffer is sized from available() and filled by a single read before the
                // stream is closed.
                byte[] bArr = new byte[open.available()];
                open.read(bArr);
                open.close();
                try {
                    // The JSON root must be an object whose key equals the state name and whose
                    // value is the array of districts.
                    JSONArray jSONArray = new JSONObject(new String(bArr, StandardCharsets.UTF_8)).getJSONArray(stringExtra);
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        CityModel cityModel = new CityModel();
                        // Each element must be an object with string fields disName and disCode; a
                        // missing key throws JSONException, which ends the loop but keeps the
                        // districts already added.
                        JSONObject jSONObject = (JSONObject) jSONArray.get(i2);
                        cityModel.name = jSONObject.getString("disName");
                        cityModel.code = jSONObject.getString("disCode");
                        this.districts.add(cityModel);
                        this.items.add(new Pair<>(jSONObject.getString("disName"), jSONObject.getString("disCode")));
                    }
                    System.out.print(this.items.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        this.districtList = findViewById(R.id.recy_list_dist);
        // Tells RecyclerView that changes to its items do not change its own size.
        this.districtList.setHasFixedSize(true);
        // Span count 2 places the districts two per row.
        this.districtList.setLayoutManager(new GridLayoutManager(this, 2));
        this.districtList.setAdapter(new DistrictAdapter(this, this.districts, new DistrictClickListener(this)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only when the count is a multiple of the "click" config value: with click = 3,
        // counts 0, 3 and 6 load an ad and 4 does not. A non-numeric value throws
        // NumberFormatException, and 0 throws ArithmeticException.
        if (this.clickCounter % Integer.parseInt(AdUtils.getConfig(this, "click")) == 0) {
            String configValue = AdUtils.getConfig(this, "third_f_interstitial");
            InterstitialAd.load(this, configValue, new AdRequest(new AdRequest.AdRequestBuilder()), new DistrictInterstitialLoader(DIstrictActivity.this, configValue));
        }
    }

    /**
     * Creates a new banner on each call and appends it to adContainer, so a fallback adds a second
     * view next to the one that failed.
     */
    public void loadBannerAd(final String adUnitId) {
        final BannerAdView adView = new BannerAdView(this);
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive size takes the width in dp: 1080 px at density 2.625 gives 411 after the
        // int cast.
        adView.setAdSize(AdSizes.getAnchoredAdaptiveSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerAdListener() {
            @Override
            public void onAdFailedToLoad(AdError AdError) {
                // Falls back to the second banner unit when the first one fails
                if (adUnitId.matches(AdUtils.getConfig(DIstrictActivity.this, "second_f_banner"))) {
                    // matches() treats the config value as a regular expression; a failing
                    // fallback triggers another reload only if its own id also matches the primary
                    // value.
                    DIstrictActivity.this.loadBannerAd(AdUtils.getConfig(DIstrictActivity.this, "second_banner"));
                }
            }
        });
        this.adContainer.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.AdRequestBuilder()));
    }
}
