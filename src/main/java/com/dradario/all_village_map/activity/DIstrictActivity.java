package com.dradario.all_village_map.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b_2;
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

/**
 * Shows the districts of one state in a two-column grid. The list comes from an asset JSON named
 * after the state. The screen also carries a width-sized banner, and an interstitial that loads
 * only on some starts.
 */
public class DIstrictActivity extends BaseActivity {
    public ProgressDialog loadingDialog;

    public RecyclerView districtList;
    public TextView stateName;
    public RelativeLayout adContainer;
    public int clickCounter;
    /**
     * Gets one entry per district, in the same order as districts. The adapter below receives
     * districts, not this list.
     */
    public List<Object> items = new ArrayList();
    public InterstitialAd interstitialAd;
    public ArrayList<CityModel> districts = new ArrayList<>();
    public ImageView stateImage;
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
        // Read once at creation, so onStart compares against this value, not against any count
        // changed later.
        this.clickCounter = ClickCounter.getCount(this);
        this.loadingDialog = new ProgressDialog(this, R.style.MyDialog);
        this.loadingDialog.setMessage("Show Ads...");
        // Must be assigned before loadBannerAd runs, because that method adds its view to
        // adContainer.
        this.adContainer = findViewById(R.id.adView1);
        loadBannerAd(AdUtils.getConfig(this, "second_f_banner"));

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new BackClickListener(this));
        this.stateName = findViewById(R.id.state_name);
        this.stateNameDisplay = findViewById(R.id.state_name1);
        this.stateNameHindi = findViewById(R.id.state_in_hindi);
        this.stateImage = findViewById(R.id.state_image);
        String stringExtra = getIntent().getStringExtra("stateName");
        String stringExtra2 = getIntent().getStringExtra("statehindi");
        // A missing extra gives 0, which selects the first drawable below.
        this.position = getIntent().getIntExtra("position", 0);
        this.stateName.setText(stringExtra);
        this.stateNameDisplay.setText(stringExtra);
        this.stateNameHindi.setText(stringExtra2);
        // Only positions 0 to 34 pick a header drawable; any other value leaves stateImage as the
        // layout set it. The match is purely by index, so these branches must stay in the same
        // order as the positions callers send.
        int i = this.position;
        if (i == 0) {
            b_2.b(this).u.d(this).j(R.drawable.s_andaman_and_nicobar_islands).v(this.stateImage);
        } else if (i == 1) {
            b_2.b(this).u.d(this).j(R.drawable.s_andhrapradesh).v(this.stateImage);
        } else if (i == 2) {
            b_2.b(this).u.d(this).j(R.drawable.s_arunachal).v(this.stateImage);
        } else if (i == 3) {
            b_2.b(this).u.d(this).j(R.drawable.s_assam).v(this.stateImage);
        } else if (i == 4) {
            b_2.b(this).u.d(this).j(R.drawable.s_bihar).v(this.stateImage);
        } else if (i == 5) {
            b_2.b(this).u.d(this).j(R.drawable.s_chandigarh).v(this.stateImage);
        } else if (i == 6) {
            b_2.b(this).u.d(this).j(R.drawable.s_chhatisgadh).v(this.stateImage);
        } else if (i == 7) {
            b_2.b(this).u.d(this).j(R.drawable.s_dadraandnagarhaveli).v(this.stateImage);
        } else if (i == 8) {
            b_2.b(this).u.d(this).j(R.drawable.s_damananddiu).v(this.stateImage);
        } else if (i == 9) {
            b_2.b(this).u.d(this).j(R.drawable.s_goa).v(this.stateImage);
        } else if (i == 10) {
            b_2.b(this).u.d(this).j(R.drawable.s_gujarat).v(this.stateImage);
        } else if (i == 11) {
            b_2.b(this).u.d(this).j(R.drawable.s_haryana).v(this.stateImage);
        } else if (i == 12) {
            b_2.b(this).u.d(this).j(R.drawable.s_himachalpradesh).v(this.stateImage);
        } else if (i == 13) {
            b_2.b(this).u.d(this).j(R.drawable.s_jammuandkashmir).v(this.stateImage);
        } else if (i == 14) {
            b_2.b(this).u.d(this).j(R.drawable.s_jharkhand).v(this.stateImage);
        } else if (i == 15) {
            b_2.b(this).u.d(this).j(R.drawable.s_karnatak).v(this.stateImage);
        } else if (i == 16) {
            b_2.b(this).u.d(this).j(R.drawable.s_keral).v(this.stateImage);
        } else if (i == 17) {
            b_2.b(this).u.d(this).j(R.drawable.s_lakshdeep).v(this.stateImage);
        } else if (i == 18) {
            b_2.b(this).u.d(this).j(R.drawable.s_madhyapradesh).v(this.stateImage);
        } else if (i == 19) {
            b_2.b(this).u.d(this).j(R.drawable.s_maharastra).v(this.stateImage);
        } else if (i == 20) {
            b_2.b(this).u.d(this).j(R.drawable.s_manipur).v(this.stateImage);
        } else if (i == 21) {
            b_2.b(this).u.d(this).j(R.drawable.s_meghalay).v(this.stateImage);
        } else if (i == 22) {
            b_2.b(this).u.d(this).j(R.drawable.s_mizoram).v(this.stateImage);
        } else if (i == 23) {
            b_2.b(this).u.d(this).j(R.drawable.s_nagaland).v(this.stateImage);
        } else if (i == 24) {
            b_2.b(this).u.d(this).j(R.drawable.s_delhi).v(this.stateImage);
        } else if (i == 25) {
            b_2.b(this).u.d(this).j(R.drawable.s_odisha).v(this.stateImage);
        } else if (i == 26) {
            b_2.b(this).u.d(this).j(R.drawable.s_puducherry).v(this.stateImage);
        } else if (i == 27) {
            b_2.b(this).u.d(this).j(R.drawable.s_punjab).v(this.stateImage);
        } else if (i == 28) {
            b_2.b(this).u.d(this).j(R.drawable.s_rajasthan).v(this.stateImage);
        } else if (i == 29) {
            b_2.b(this).u.d(this).j(R.drawable.s_sikkim).v(this.stateImage);
        } else if (i == 30) {
            b_2.b(this).u.d(this).j(R.drawable.s_tamilnadu).v(this.stateImage);
        } else if (i == 31) {
            b_2.b(this).u.d(this).j(R.drawable.s_tripura).v(this.stateImage);
        } else if (i == 32) {
            b_2.b(this).u.d(this).j(R.drawable.s_uttarpradesh).v(this.stateImage);
        } else if (i == 33) {
            b_2.b(this).u.d(this).j(R.drawable.s_uttarakhand).v(this.stateImage);
        } else if (i == 34) {
            b_2.b(this).u.d(this).j(R.drawable.s_westbengal).v(this.stateImage);
        }
        // A null or empty state name skips both the saved preference and the asset load, so the
        // grid stays empty.
        if (stringExtra != null && !stringExtra.equals("")) {
            getSharedPreferences("villageMap", 0).edit().putString("stateName", stringExtra).apply();
            try {
                // The asset name is the state name plus ".json", for example "Goa" opens
                // "Goa.json". Its top-level object must hold the district array under that same
                // key.
                InputStream open = getAssets().open(stringExtra + ".json");
                // The whole asset is taken in one read, into a buffer sized by available().
                byte[] bArr = new byte[open.available()];
                open.read(bArr);
                open.close();
                try {
                    // If parsing fails partway, districts already added stay in both lists and the
                    // grid shows only those.
                    JSONArray jSONArray = new JSONObject(new String(bArr, StandardCharsets.UTF_8)).getJSONArray(stringExtra);
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        CityModel cityModel = new CityModel();
                        JSONObject jSONObject = (JSONObject) jSONArray.get(i2);
                        // Each entry needs string fields disName and disCode. A missing one throws
                        // JSONException, which ends the loop at that entry.
                        cityModel.name = jSONObject.getString("disName");
                        cityModel.code = jSONObject.getString("disCode");
                        this.districts.add(cityModel);
                        this.items.add(new m_2(jSONObject.getString("disName"), jSONObject.getString("disCode")));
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
        this.districtList.setHasFixedSize(true);
        this.districtList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter gets the same districts list instance filled above, laid out two per row.
        this.districtList.setAdapter(new DistrictAdapter(this, this.districts, new DistrictClickListener(this)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only when the counter is a multiple of the "click" config value. With click = 3,
        // counts 0, 3 and 6 load. A non-numeric value throws NumberFormatException, and 0 throws
        // ArithmeticException.
        if (this.clickCounter % Integer.parseInt(AdUtils.getConfig(this, "click")) == 0) {
            String configValue = AdUtils.getConfig(this, "third_f_interstitial");
            InterstitialAd.load(this, configValue, new AdRequest(new AdRequest.AdRequestBuilder()), new DistrictInterstitialLoader(DIstrictActivity.this, configValue));
        }
    }

    /**
     * Every call creates its own banner view and adds it to adContainer before requesting an ad.
     */
    public void loadBannerAd(final String adUnitId) {
        final BannerAdView adView = new BannerAdView(this);
        DisplayMetrics metrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        // The size is given in dp: pixels divided by density, so 1080 px at density 3.0 gives 360.
        adView.setAdSize(AdSizes.getAnchoredAdaptiveSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdUnitId(adUnitId);
        // Retries only when the failed id matches "second_f_banner". matches() reads that config
        // value as a regular expression. The retry uses "second_banner", so a second failure stops
        // there unless both ids match.
        adView.setAdListener(new BannerAdListener() {
            @Override
            public void onAdFailedToLoad(AdError AdError) {
                // Falls back to the second banner unit when the first one fails
                if (adUnitId.matches(AdUtils.getConfig(DIstrictActivity.this, "second_f_banner"))) {
                    DIstrictActivity.this.loadBannerAd(AdUtils.getConfig(DIstrictActivity.this, "second_banner"));
                }
            }
        });
        this.adContainer.addView(adView);
        adView.loadAd(new AdRequest(new AdRequest.AdRequestBuilder()));
    }
}
