/*
 * Shows the states read from the country.json asset in a single-column RecyclerView, with taps
 * handled by ItemClickHandler through StateAdapter. onCreate adds an adaptive banner to the
 * adView1 layout, reads the stored click count once and parses the asset. onStart then loads the
 * third_f_interstitial unit only when that count is a multiple of the configured click value.
 */
package com.dradario.all_village_map.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StateAdapter;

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
import app.ads.StateInterstitialLoader;

import models.StateModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AdUtils;
import utils.ClickCounter;

public class StateActivity extends BaseActivity {

    public InterstitialAd interstitialManager;
    public ProgressDialog progressDialog;
    /**
     * Read once in onCreate and never refreshed, so every onStart of this instance tests the same
     * value.
     */
    public int clickCounter;
    public ArrayList<StateModel> state = new ArrayList<>();
    public List<Object> objectList = new ArrayList<>();
    public RecyclerView list;
    public RelativeLayout layout;
    public ImageView imgBack;

    public static final int INDEX_ZERO = 0;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_state);
        layout = findViewById(R.id.adView1);
        // layout must be assigned first, because loadBannerAd adds the new banner view to it.
        loadBannerAd(AdUtils.getConfig(this, "first_f_banner"));
        imgBack = findViewById(R.id.imgBack);
        TextView counterText = findViewById(R.id.counter_text);
        counterText.setText("States");
        imgBack.setOnClickListener(new BackClickListener(this));
        clickCounter = ClickCounter.getCount(this);
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        try {
            // If the asset cannot be opened or read, the IOException is printed and the adapter
            // below still receives an empty state list.
            InputStream openFd = getAssets().open("country.json");
            byte[] b = new byte[openFd.available()];
            openFd.read(b);
            openFd.close();
            try {
                JSONArray array = new JSONArray(new String(b, StandardCharsets.UTF_8));
                for (int j = 0; j < array.length(); j++){
                    StateModel model = new StateModel();
                    // Each element needs stateCode, stateName and statehindi; a missing key throws
                    // JSONException, which ends the loop but keeps the states already added.
                    JSONObject object = (JSONObject) array.get(j);
                    model.stateCode = object.getString("stateCode");
                    model.stateName = object.getString("stateName");
                    model.stateHindi = object.getString("statehindi");
                    state.add(model);
                }
                System.out.print(objectList.size());
            } catch (JSONException ex){
                ex.printStackTrace();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        list = findViewById(R.id.recy_list);
        list.setHasFixedSize(true);
        // A span count of 1 makes the grid lay items out as a plain vertical list.
        list.setLayoutManager(new GridLayoutManager(this, 1));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(new StateAdapter(this, state, new ItemClickHandler(this)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // With click set to 3, counts 0, 3 and 6 load the interstitial while 4 does not (4 % 3 =
        // 1); a click value of 0 throws ArithmeticException and a non-numeric one
        // NumberFormatException.
        if (clickCounter % Integer.parseInt(AdUtils.getConfig(this, "click")) == 0) {
            String unitId = AdUtils.getConfig(this, "third_f_interstitial");
            InterstitialAd.load(this, unitId, new AdRequest.Builder().build(), new StateInterstitialLoader(this, unitId));
        }
    }

    /**
     * Creates a new AdView on every call, sizes it as an anchored adaptive banner for the full
     * screen width, attaches it to layout and only then starts the request.
     */
    public void loadBannerAd(final String unitId) {
        BaseAdView bannerAd = new AdView(this);
        DisplayMetrics displayMetrics = DisplayUtils.getMetrics(getWindowManager().getDefaultDisplay());
        // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives
        // 392.7, passed as 392.
        bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        bannerAd.setAdUnitId(unitId);
        bannerAd.setAdListener(new AdListener() {
            // matches uses the configured first_f_banner value as a regular expression, so a
            // failure on the first_banner fallback does not retry again unless that unit also
            // matches.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Retry with the fallback banner unit when the primary one fails
                if (unitId.matches(AdUtils.getConfig(StateActivity.this, "first_f_banner"))) {
                    loadBannerAd(AdUtils.getConfig(StateActivity.this, "first_banner"));
                }
            }
        });
        layout.addView(bannerAd);
        bannerAd.loadAd(new AdRequest.Builder().build());
    }
}
