/*
 * Splash screen that sets up the ad SDK and then checks for a connected Wi-Fi or mobile network.
 * When online, it applies remote-config settings with a zero minimum fetch interval and chains a
 * fetch whose success hands the config to AdCallbackHandler. A second AdCallbackHandler, bound to
 * this activity, runs when the chain completes. When offline, it shows the no-internet card and a
 * toast; onClick retries by restarting the activity with its own intent, and back closes the task.
 */
package com.dradario.all_village_map.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.AdCallbackHandler;
import app.ads.AdapterStatusLogger;

import com.dradario.all_village_map.R;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import adsetup.AdsInitializer;

import base.BaseActivity;

import tasks.TaskRunner;

import remoteconfig.ApplySettingsTask;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.RemoteConfigSettings;

import fetch.FetchContinuation;

import appcore.CoreApp;
import appcore.IgnoreResultContinuation;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {

    public CardView noInternetCard;
    public RelativeLayout adsLayout;
    public RemoteConfig remoteConfig;

    /**
     * Retry handler: finishing and restarting with the same intent reruns onCreate and its network
     * check; the visibility changes after finish() only affect the instance that is closing.
     */
    public void onClick(View v) {
        finish();
        startActivity(getIntent());
        adsLayout.setVisibility(View.VISIBLE);
        noInternetCard.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdsInitializer.initialize(this, AdapterStatusLogger.INSTANCE);
        CoordinatorLayout mCoordinator;
        mCoordinator = findViewById(R.id.coordinator);

        noInternetCard = findViewById(R.id.no_internet);
        ProgressBar progressBar = findViewById(R.id.progess);
        adsLayout = findViewById(R.id.ads_xml);
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as online when either the Wi-Fi or the mobile network is connected; a null
        // NetworkInfo means the device lacks that network type.
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {

            CoreApp firebaseApp = CoreApp.getInstance();
            // Checks the app instance before its components are read.
            firebaseApp.checkNotDeleted();
            RemoteConfigComponent firebaseRemoteConfig = firebaseApp.components.get(RemoteConfigComponent.class);
            remoteConfig = firebaseRemoteConfig.getDefault();
            RemoteConfigSettings.Builder builder=new RemoteConfigSettings.Builder();
            // A zero interval lets each launch fetch instead of waiting for an interval to pass.
            builder.minimumFetchIntervalSeconds = 0L;
            RemoteConfigSettings configSettings=new RemoteConfigSettings(builder,null);
            TaskRunner.call(remoteConfig.executor, new ApplySettingsTask(remoteConfig, configSettings));
            // Reads the interval back from the stored fetch settings, falling back to the default
            // interval when none is stored.
            long minimumFetchIntervalSeconds = remoteConfig.fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            ConfigFetchHandler fetchHandler=remoteConfig.fetchHandler;
            // Chain order: read the cached configs, fetch with the interval, drop the fetch
            // result, then pass remoteConfig to AdCallbackHandler on its executor only if every
            // step succeeded; the activity-bound AdCallbackHandler runs when the chain ends,
            // whether it succeeded or not.
            fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler,minimumFetchIntervalSeconds)).onSuccessTask(IgnoreResultContinuation.INSTANCE).onSuccessTask(remoteConfig.executor, new AdCallbackHandler(remoteConfig)).addOnCompleteListener(this, new AdCallbackHandler(this));
        } else {
            // Offline path: no remote config is fetched.
            noInternetCard.setVisibility(View.VISIBLE);
            Toast.makeText(SplashActivity.this, "Please connect internet", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Closes this activity and those below it in the task instead of going back one screen.
        finishAffinity();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
