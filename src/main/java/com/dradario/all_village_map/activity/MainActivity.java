/*
 * Home screen with four cards and ad slots. onCreate reads the click count, starts a native ad
 * into its container, and wires the cards to two listener classes, each told apart by an index.
 * onStart requests an interstitial only when the count is a multiple of the "click" config value.
 * loadNativeAd falls back from the primary to the secondary unit, and uses two flags to choose
 * between a background-thread load and a direct load. showGpsDialog shows a non-cancelable prompt
 * whose positive button goes to GpsSettingsListener.
 */
package com.dradario.all_village_map.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.dradario.all_village_map.R;

import listeners.ActionClickListener;
import app.ads.AdCallbackHandler;
import listeners.CancelClickListener;
import listeners.CardClickListener;
import listeners.GpsSettingsListener;
import app.ads.MainInterstitialLoader;

import base.BaseActivity;

import utils.AdUtils;
import utils.ClickCounter;

import ads.AdError;
import ads.AdLoader;
import ads.AdRequest;
import ads.BackgroundAdLoadTask;
import ads.BannerAdListener;

import adsinternal.AdExecutors;
import adsinternal.AdFlags;
import adsinternal.AdLogger;
import adsinternal.ClientFlags;
import adsinternal.NativeAdOptionsParcel;

import adsclient.ClientSettings;
import adsclient.RequestData;
import adsclient.RequestDataBuilder;

import interstitial.InterstitialAd;

public class MainActivity extends BaseActivity {

    public CardView stateCard, locationCard, codesCard, nearbyCard;
    /**
     * The same object as this activity; it is used as the dialog builder's context.
     */
    public Context context = this;
    public LocationManager locationManager;
    /**
     * Read once in onCreate, before onStart uses it for the interstitial gate.
     */
    public int clickCounter;
    public ProgressDialog loadingDialog;
    public InterstitialAd interstitialAd;
    public FrameLayout nativeAdContainer;

    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With click = 2, counts 0, 2 and 4 request an ad and 3 does not; a count of 0 always
        // passes.
        if (clickCounter % Integer.parseInt(AdUtils.getConfig(this, "click")) == 0) {
            String configValue = AdUtils.getConfig(this, "second_f_interstitial");
            InterstitialAd.load(this, configValue, new AdRequest(new AdRequest.AdRequestBuilder()), new MainInterstitialLoader(MainActivity.this, configValue));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        clickCounter = ClickCounter.getCount(this);
        nativeAdContainer=findViewById(R.id.google_native_lay1);
        // Primary native unit; a failure switches to "second_native" inside loadNativeAd.
        loadNativeAd(AdUtils.getConfig(this,"second_f_native"));
        loadingDialog = new ProgressDialog(this, R.style.MyDialog);
        loadingDialog.setMessage("Show Ads...");
        stateCard = (CardView) findViewById(R.id.cv_state);
        locationCard = (CardView) findViewById(R.id.cv_location);
        codesCard = (CardView) findViewById(R.id.cv_codes);
        nearbyCard = (CardView) findViewById(R.id.cv_nearby);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // One listener class serves two cards, told apart by the index: CardClickListener gets 0
        // for the state card and 1 for codes, and ActionClickListener gets 0 for location and 1
        // for nearby.
        stateCard.setOnClickListener(new CardClickListener(this, 0));
        locationCard.setOnClickListener(new ActionClickListener(this, 0));
        codesCard.setOnClickListener(new CardClickListener(this, 1));
        nearbyCard.setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * Does nothing while interstitialAd is null, so calling it before an ad is assigned shows
     * nothing.
     */
    public final void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }
    public final void loadNativeAd(final String adUnitId) {
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        builder.forNativeAd(new AdCallbackHandler(MainActivity.this));
        builder.withAdListener(new BannerAdListener() {

            @Override
            public void onAdFailedToLoad(AdError AdError) {
                // Falls back to the second native unit when the first one fails
                if (adUnitId.matches(AdUtils.getConfig(MainActivity.this, "second_f_native"))) {
                    // The reload builds a new loader; the fallback's own failure reloads again
                    // only if its id also matches the primary value as a regular expression.
                    loadNativeAd(AdUtils.getConfig(MainActivity.this,"second_native"));
                }
            }

        });
        try {
            // Options are set on the builder's service before build(); a RemoteException only logs
            // a warning, and loading goes on without them.
            builder.builderService.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLogger.warn("Failed to specify native ad options", e);
        }
        AdLoader builder2 = builder.build();
        RequestDataBuilder testDeviceIdList = new RequestDataBuilder();
        // Registers a test device for the ad request.
        testDeviceIdList.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestData requestConfiguration = new RequestData(testDeviceIdList);

        // Flags are initialized with the loader's context before either flag below is read.
        AdFlags.initialize(builder2.context);
        // Loads on a background thread when both flags allow it.
        if ((Boolean) ClientFlags.backgroundLoadEnabled.get()) {
            if (((Boolean) ClientSettings.instance.flags.get(AdFlags.LOAD_ON_BACKGROUND)).booleanValue()) {
                // Returns here so the ad is not also requested on the calling thread.
                AdExecutors.background.execute(new BackgroundAdLoadTask(builder2, requestConfiguration));
                return;
            }

        }
        try {
            // Direct load on the calling thread; a RemoteException is logged and no retry follows.
            builder2.loaderService.loadAd(builder2.requestFactory.create(builder2.context, requestConfiguration));
        } catch (RemoteException e2) {
            AdLogger.error("Failed to load ad.", e2);
        }

    }
    /**
     * The user must choose either the enable button, handled by GpsSettingsListener, or Cancel,
     * handled by the shared CancelClickListener instance.
     */
    public void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getResources()
                        .getString(R.string.no_gps))
                .setCancelable(false)
                .setPositiveButton(getResources()
                                .getString(R.string.enable_gps),
                        new GpsSettingsListener(MainActivity.this));
        builder.setNegativeButton("Cancel", CancelClickListener.INSTANCE);
        AlertDialog dialog = builder.create();
        builder.setCancelable(false);
        dialog.show();
    }



}
