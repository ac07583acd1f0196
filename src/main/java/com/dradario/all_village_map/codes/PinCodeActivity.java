/*
 * Shows the pin code menu: a title, a back image, a pin input field and two cards whose click
 * listeners come from helpers. A standard-size banner is loaded for the "second_banner" unit, and
 * each onStart requests the "third_f_interstitial" unit through PinInterstitialCallback.
 */
package com.dradario.all_village_map.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradario.all_village_map.R;

import base.BaseActivity;

import helpers.PinCodeClickListener;
import helpers.PinInterstitialCallback;

import ads.AdError;
import ads.AdRequest;
import ads.AdSizes;
import ads.BannerAdListener;
import ads.BannerAdView;

import app.ads.BackClickListener;

import utils.AdUtils;

import interstitial.InterstitialAd;

public class PinCodeActivity extends BaseActivity {
    public EditText pinInput;
    public CardView searchPinCard, searchStateCard;
    public String pinText;
    public static final int ZERO = 0;
    public Intent intent;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_code);

        progressDialog = new ProgressDialog(PinCodeActivity.this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        loadBannerAd(AdUtils.getConfig(PinCodeActivity.this, "second_banner"));

        TextView textView = findViewById(R.id.counter_text);
        textView.setText("Pin Code");

        ImageView backImage = findViewById(R.id.imgBack);

        // The same listener type serves the back image with 0 and the state card with 1 below.
        backImage.setOnClickListener(new PinCodeClickListener(this, ZERO));
        searchPinCard = findViewById(R.id.search_pin);
        searchStateCard = findViewById(R.id.search_state);
        pinInput = findViewById(R.id.pin_search);

        searchPinCard.setOnClickListener(new BackClickListener(this));

        searchStateCard.setOnClickListener(new PinCodeClickListener(this, 1));

    }

    /**
     * Looks up its container on every call, so it works at any point after setContentView. Each
     * call adds a new view of the standard banner size.
     */
    public void loadBannerAd(final String adUnitId) {
        RelativeLayout bannerLayout = findViewById(R.id.adView);
        BannerAdView adView = new BannerAdView(PinCodeActivity.this);
        adView.setAdSize(AdSizes.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerAdListener() {
            @Override
            public void onAdFailedToLoad(AdError i) {
                // Falls back to "second_banner" unless that unit is the one that failed.
                if (!adUnitId.matches(AdUtils.getConfig(PinCodeActivity.this, "second_banner")))
                    loadBannerAd(AdUtils.getConfig(PinCodeActivity.this, "second_banner"));
            }
        });
        bannerLayout.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the dispatcher instead of to the superclass method.
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the list screens, no click count gates this load. Every start, including a return
        // from another screen, requests an interstitial.
        String adID = AdUtils.getConfig(PinCodeActivity.this, "third_f_interstitial");
        AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
        InterstitialAd.load(this, adID, adRequest, new PinInterstitialCallback(this, adID));
    }

}
