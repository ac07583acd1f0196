package com.dradario.all_village_map.utils;

import android.content.Intent;

import com.dradario.all_village_map.activity.MainActivity;
import com.dradario.all_village_map.activity.SplashActivity;
import com.dradario.all_village_map.activity.StartActivity;
import com.dradario.all_village_map.codes.PinSearchActivity;

/**
 * The app's delayed steps: the splash opens the start screen; the start screen closes its progress
 * dialog, shows a loaded interstitial and opens the home screen; the pin search starts over.
 */
public final class DelayedAction implements Runnable {
    public final Object host;

    public DelayedAction(Object host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host instanceof SplashActivity) {
            SplashActivity splash = (SplashActivity) host;
            splash.startActivity(new Intent(splash, StartActivity.class));
            splash.finish();
        } else if (host instanceof StartActivity) {
            StartActivity start = (StartActivity) host;
            start.progressDialog.dismiss();
            if (start.interstitialManager != null) {
                start.interstitialManager.show(start);
            }
            start.startActivity(new Intent(start, MainActivity.class));
        } else if (host instanceof PinSearchActivity) {
            PinSearchActivity search = (PinSearchActivity) host;
            search.results.clear();
            search.resultAdapter.notifyDataSetChanged();
            search.pageNumber = 1;
            search.lastPageReached = "no";
            search.loadNextPage();
        }
    }
}
