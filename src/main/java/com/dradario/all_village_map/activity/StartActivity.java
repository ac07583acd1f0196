/*
 * Runs the app's entry screen: onCreate gets an update manager from a lazily built shared
 * component, binds the views, starts a native ad load for the configured first_f_native unit and
 * wires the start image and privacy text to their click listeners. Each onStart requests an
 * interstitial for first_f_interstitial through StartInterstitialLoader. Each onResume queries
 * update info and hands it to StartAdCallback on the main thread. A non-OK result for request 123
 * repeats that query through AdCallbackHandler, and the back key opens an exit dialog instead of
 * closing the screen.
 */
package com.dradario.all_village_map.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dradario.all_village_map.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.tasks.TaskExecutors;

import base.BaseActivity;

import common.StdBackClickListener;

import java.util.Objects;

import app.ads.AdCallbackHandler;
import app.ads.BackClickListener;
import app.ads.ExitAppClickListener;
import app.ads.NetworkCheckClickListener;
import app.ads.StartAdCallback;
import app.ads.StartInterstitialLoader;

import p4.fv;
import p4.h20;
import p4.p20;
import p4.rm;
import p4.rx;
import p4.wm;
import p4.yn;
import p4.zo;

import q3.b2_2;
import q3.c0_2;
import q3.c2_2;
import q3.f3_2;
import q3.g_2;
import q3.l_2;
import q3.m3_2;
import q3.m_2;
import q3.q2_2;
import q3.r2_2;

import utils.AdUtils;

public class StartActivity extends BaseActivity {

    public AppUpdateManager appUpdateManager;
    public ProgressDialog progressDialog;
    public FrameLayout nativeAdLayout;
    public ImageView startImage;
    public TextView privacyPolicyText;
    public CoordinatorLayout coordinatorLayout;
    public static final int NATIVE_AD_INDEX = 0;

    public InterstitialAd interstitialManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled here. A result code other than RESULT_OK is shown in a
        // toast, and then the update query runs again.
        if (requestCode == 123 && resultCode != RESULT_OK) {
            Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            // Relies on appUpdateManager having been assigned in onCreate; the retry result goes
            // to AdCallbackHandler rather than the StartAdCallback used in onResume.
            appUpdateManager
                    .getAppUpdateInfo()
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AdCallbackHandler(this));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so pressing back only opens this exit dialog; leaving the app
        // depends on the dialog's exit view.
        Dialog dialog = new Dialog(StartActivity.this, R.style.Theme_AppCompat_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background lets only the dialog_exit layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        // Being cancelable, a back press while the dialog is up dismisses it instead of reaching
        // this method again.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_exit);
        ImageView btnClose = dialog.findViewById(R.id.lout_rate);
        LinearLayout rateApp = dialog.findViewById(R.id.lout_exit);
        // lout_exit gets ExitAppClickListener with both the activity and the dialog, while
        // lout_rate only gets BackClickListener for the dialog.
        rateApp.setOnClickListener(new ExitAppClickListener(StartActivity.this, dialog));
        btnClose.setOnClickListener(new BackClickListener(dialog));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        // Lazily create the shared update component, then obtain the update manager from it
        AppUpdateComponent updateComponent;
        // Locking the holder class makes the null check and the assignment one step, so concurrent
        // callers cannot each build a component; later calls reuse the one kept in the static
        // field.
        synchronized (AppUpdateComponentHolder.class) {
            if (AppUpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when no application context is returned.
                AppUpdateComponentHolder.component = new AppUpdateComponent(new AppUpdateModule(applicationContext == null ? this : applicationContext, 0));
            }
            updateComponent = AppUpdateComponentHolder.component;
        }
        // onResume and onActivityResult both call this manager, so it must be set here before
        // either can run.
        appUpdateManager = updateComponent.managerProvider.get();
        startImage = findViewById(R.id.cv_start);
        privacyPolicyText = findViewById(R.id.privacypolicy);
        coordinatorLayout = findViewById(R.id.coordinator);
        progressDialog = new ProgressDialog(this, R.style.MyDialog);
        progressDialog.setMessage("Show Ads...");
        nativeAdLayout = findViewById(R.id.google_native_lay1);
        // Started from onCreate, so the native ad loads once per created instance, unlike the
        // interstitial, which is requested on every onStart.
        loadNativeAd(AdUtils.getConfig(this, "first_f_native"));
        startImage.setOnClickListener(new NetworkCheckClickListener(this, 0));
        privacyPolicyText.setOnClickListener(new StdBackClickListener(StartActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen or from the update flow queries
        // update info again.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new StartAdCallback(this, 0));
    }

    @Override
    public void onStart() {
        super.onStart();
        String unitId = AdUtils.getConfig(this, "first_f_interstitial");
        // Each return to this screen requests a fresh interstitial; the unit id is handed to the
        // loader along with the activity.
        InterstitialAd.load(this, unitId, new AdRequest.Builder().build(), new StartInterstitialLoader(this, unitId));
    }

    /**
     * Builds a native ad loader step by step and sends one request; any setup call that throws
     * RemoteException is logged and skipped, so later steps still run with whatever was
     * configured.
     */
    public final void loadNativeAd(final String unitId) {
        Context context = this;
        // The check cannot fail here because the context is this activity.
        Preconditions.checkNotNull(context, "context cannot be null");
        q3.j_2 clientApi = l_2.f.b;
        fv nativeAdHelper = new fv();
        Objects.requireNonNull(clientApi);
        // Every later listener, option and build step is applied to this one service object.
        c0_2 loaderService = (c0_2) new g_2(clientApi, context, unitId, nativeAdHelper).d(context, false);
        StartAdCallback startAdCallback = new StartAdCallback(this, 1);
        try {
            // Loaded native ads reach StartAdCallback, created with 1 here instead of the 0 used
            // in onResume.
            loaderService.s1(new rx(startAdCallback));
        } catch (RemoteException e) {
            p20.h("Failed to add google native ad listener", e);
        }
        AdListener adListener = new AdListener() {
            // The retry compares against the unitId this call captured; matches treats the
            // configured value as a regular expression, so a failure on the fallback unit ends the
            // chain unless it also matches first_f_native.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Retry with the fallback native unit when the primary one fails
                if (unitId.matches(AdUtils.getConfig(StartActivity.this, "first_f_native"))) {
                    loadNativeAd(AdUtils.getConfig(StartActivity.this, "first_native"));
                }
            }
        };
        try {
            loaderService.D0(new f3_2(adListener));
        } catch (RemoteException e2) {
            p20.h("Failed to set AdListener.", e2);
        }
        try {
            loaderService.L2(new zo(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e3) {
            p20.h("Failed to specify native ad options", e3);
        }
        j3.d_2 build;
        try {
            // build.a, build.b and build.c, used below, all come from this object.
            build = new j3.d_2(this, loaderService.b(), m3_2.a);
        } catch (RemoteException e4) {
            p20.e("Failed to build AdLoader.", e4);
            // On failure the object is built from a new q2_2 wrapping r2_2 instead, so build is
            // never null for the steps below.
            build = new j3.d_2(this, new q2_2(new r2_2()), m3_2.a);
        }
        b2_2 builder = new b2_2();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        c2_2 adRequest = new c2_2(builder);
        wm.c(build.b);
        // Only when both flags are true is the load handed to h20.b.execute as a j3.p_2 task,
        // returning at once; otherwise it is issued directly on the current thread below.
        if ((Boolean) yn.c.j()) {
            rm rmVar = wm.I7;
            if (((Boolean) m_2.d.c.a(rmVar)).booleanValue()) {
                h20.b.execute(new j3.p_2(build, adRequest));
                return;
            }
        }
        try {
            // The catch only logs the error; it does not invoke the AdListener, so the
            // first_native fallback is not started from here.
            build.c.i4(build.a.a(build.b, adRequest));
        } catch (RemoteException e4) {
            p20.e("Failed to load ad.", e4);
        }
    }
}
