/*
 * Shows a menu screen with a back image and two cards, each given a click listener from the
 * helpers, and runs two kinds of ads around it. onCreate reads the stored click count, starts a
 * native ad load for the "third_f_native" unit and wires the views. loadNativeAd falls back once
 * to "third_native" when the first unit fails. onStart uses the count read in onCreate to decide
 * whether to request an interstitial, so that decision stays the same across starts of one
 * instance.
 */
package com.dradario.all_village_map.codes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradario.all_village_map.R;

import base.BaseActivity;

import helpers.CodesInterstitialCallback;
import helpers.NavClickListener;

import ads.AdError;
import ads.BackgroundAdLoadTask;
import ads.AdLoader;
import ads.AdRequest;
import ads.BannerAdListener;

import app.ads.BackClickListener;

import nativead.NativeAdLoadedListener;

import utils.AdUtils;
import utils.ClickCounter;

import adsinternal.AdExecutors;
import adsinternal.AdFlags;
import adsinternal.AdLogger;
import adsinternal.ClientFlags;
import adsinternal.NativeAdOptionsParcel;

import adsclient.ClientSettings;
import adsclient.RequestData;
import adsclient.RequestDataBuilder;

import interstitial.InterstitialAd;

public class CodesActivity extends BaseActivity {
    public ImageView backImage;
    public CardView standCard, pinCard;

    public static final int ZERO = 0;

    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public int clickCount;
    public FrameLayout nativeAdLayout;
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codes);

        clickCount = ClickCounter.getCount(this);
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");

        nativeAdLayout = findViewById(R.id.google_native_lay1);
        loadNativeAd(AdUtils.getConfig(CodesActivity.this, "third_f_native"));

        TextView textView = findViewById(R.id.counter_text);
        textView.setText("Codes");

        backImage = findViewById(R.id.imgBack);
        backImage.setVisibility(View.VISIBLE);

        backImage.setOnClickListener(new NavClickListener(this, ZERO));
        standCard = findViewById(R.id.cv_std);
        pinCard = findViewById(R.id.cv_pin);

        standCard.setOnClickListener(new BackClickListener(this));
        pinCard.setOnClickListener(new NavClickListener(this, 1));
    }

    /**
     * Builds a native ad loader for adUnitId and starts one request, either on a background
     * executor or directly on the calling thread, depending on two flags.
     */
    public final void loadNativeAd(final String adUnitId) {
        AdLoader.Builder builder = new AdLoader.Builder(CodesActivity.this, adUnitId);
        builder.forNativeAd(new NativeAdLoadedListener(this));
        builder.withAdListener(new BannerAdListener() {
            @Override
            public void onAdFailedToLoad(AdError i) {
                // matches reads the configured id as a regular expression over the whole string,
                // so a plain id acts as an equality test. Only a failure of the first-choice unit
                // retries, so a failure of the fallback unit ends the chain.
                if (adUnitId.matches(AdUtils.getConfig(CodesActivity.this, "third_f_native")))
                    loadNativeAd(AdUtils.getConfig(CodesActivity.this, "third_native"));
            }
        });
        try {
            // The option values are passed through as given. If the remote call throws, the
            // warning is logged and the loader is still built and used.
            builder.builderService.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to specify native ad options", e);
        }
        AdLoader adLoader = builder.build();

        // request params with the test device registered
        RequestDataBuilder paramsBuilder = new RequestDataBuilder();
        paramsBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        RequestData requestParams = new RequestData(paramsBuilder);

        // The flags are initialized from the loader's context before either flag below is read.
        AdFlags.initialize(adLoader.context);
        // load on a background thread when the flags allow it
        if ((Boolean) ClientFlags.backgroundLoadEnabled.get()) {
            // Both flags must be true. In that case the request runs on the background executor
            // and the method returns, so the direct load below is skipped.
            if ((Boolean) ClientSettings.instance.flags.get(AdFlags.LOAD_ON_BACKGROUND)) {
                AdExecutors.background.execute(new BackgroundAdLoadTask(adLoader, requestParams));
                return;
            }
        }
        try {
            // On the direct path, the request factory turns the request params into the remote
            // request. A RemoteException is only logged, which leaves no ad and no retry.
            adLoader.loaderService.loadAd(adLoader.requestFactory.create(adLoader.context, requestParams));
        } catch (RemoteException e) {
            AdLogger.error("Failed to load ad.", e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The "click" config must parse as a nonzero integer. With "click" = "3", counts 3, 6 and
        // 9 give a remainder of 0 and request an interstitial, while a count of 4 gives 1 and
        // skips it.
        if ((clickCount % Integer.parseInt(AdUtils.getConfig(CodesActivity.this, "click"))) == ZERO) {
            String adID = AdUtils.getConfig(CodesActivity.this, "third_f_interstitial");
            AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
            InterstitialAd.load(this, adID, adRequest, new CodesInterstitialCallback(CodesActivity.this, adID));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the dispatcher instead of to the superclass method.
        backPressedDispatcher.onBackPressed();
    }

}
