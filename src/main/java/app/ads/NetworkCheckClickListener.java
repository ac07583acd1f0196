/*
 * Click handler for StartActivity with two behaviours, chosen by clickType. With 0 it checks the
 * location permissions and then connectivity. Without permission it requests them. When offline it
 * builds and shows a "No Internet Connection!" snackbar whose action is another instance with
 * clickType 1. When online it shows the progress dialog and runs DelayedAction a second later. Any
 * other clickType opens the system data roaming settings screen.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import utils.AdUtils;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.activity.StartActivity;
import com.dradario.all_village_map.utils.DelayedAction;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class NetworkCheckClickListener implements View.OnClickListener {
    /**
     * 0 runs the permission and connectivity check; any other value opens the data roaming
     * settings.
     */
    public final int clickType;
    public final StartActivity startActivity;

    /**
     * i becomes clickType.
     */
    public NetworkCheckClickListener(StartActivity startActivity, int i) {
        this.clickType =i;
        this.startActivity = startActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every path in case 0 returns or throws, so it never falls through into default.
        switch (clickType) {
            case 0: {
                // Both location checks must return 0 to continue. Otherwise both permission names
                // go to ActivityCompat.requestPermissions with 1000, and the click ends there.
                if (ContextCompat.checkSelfPermission(startActivity.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0 && ContextCompat.checkSelfPermission(startActivity.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    if (!AdUtils.isOnline(startActivity.getApplicationContext())) {
                        // Shows a "No Internet Connection!" snackbar whose action opens the network settings
                        View anchor = startActivity.coordinatorLayout;
                        int[] styleAttrs = Snackbar.s;
                        ViewGroup parentGroup = null;
                        // Walks up from coordinatorLayout and stops at the first CoordinatorLayout or at
                        // the FrameLayout whose id is android.R.id.content. Any other FrameLayout
                        // is remembered and then replaced by higher ones, so if the walk reaches
                        // the top without stopping, the outermost FrameLayout seen is used.
                        while (true) {
                            found: {
                                if (!(anchor instanceof CoordinatorLayout)) {
                                    if (anchor instanceof FrameLayout) {
                                        if (anchor.getId() == android.R.id.content) {
                                            break found;
                                        }
                                        parentGroup = (ViewGroup) anchor;
                                    }
                                    if (anchor != null) {
                                        ViewParent parent = anchor.getParent();
                                        if (parent instanceof View) {
                                            anchor = (View) parent;
                                        } else {
                                            anchor = null;
                                        }
                                    }
                                    // The walk stops when a parent is not a View, as with the
                                    // window's view root at the top.
                                    if (anchor == null) {
                                        break;
                                    }
                                    continue;
                                }
                            }
                            // Reached when the walk stops on a CoordinatorLayout or on the content
                            // FrameLayout; that view replaces any FrameLayout remembered below it.
                            parentGroup = (ViewGroup) anchor;
                            break;
                        }
                        // Thrown when no FrameLayout or CoordinatorLayout lies on the path up from
                        // coordinatorLayout.
                        if (parentGroup == null) {
                            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                        }
                        // The inflater and the theme attributes come from parentGroup's context,
                        // not from startActivity.
                        Context context = parentGroup.getContext();
                        LayoutInflater inflater = LayoutInflater.from(context);
                        TypedArray array = context.obtainStyledAttributes(Snackbar.s);
                        // The two resource ids read here pick the layout: when neither is -1 the
                        // mtrl include is inflated, otherwise the design include.
                        int firstResourceId = array.getResourceId(0, -1);
                        int secondResourceId = array.getResourceId(1, -1);
                        // Recycled only after both ids are read; the array must not be used
                        // afterwards.
                        array.recycle();
                        // attachToRoot is false, so parentGroup supplies layout params only and
                        // the inflated layout is not added to it here.
                        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(
                                firstResourceId != -1 && secondResourceId != -1 ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include, parentGroup, false);
                        Snackbar snackbar = new Snackbar(context, parentGroup, layout, layout);
                        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView()
                                .setText("No Internet Connection!");
                        snackbar.e = 0;
                        NetworkCheckClickListener settingsListener = new NetworkCheckClickListener(startActivity, 1);
                        TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
                        // The literal is never empty, so the action is always shown with "TURN ON"
                        // and the else branch does not run.
                        if (!TextUtils.isEmpty("TURN ON")) {
                            snackbar.r = true;
                            actionView.setVisibility(View.VISIBLE);
                            actionView.setText("TURN ON");
                            // The action's click goes through a wrapper holding the snackbar and
                            // settingsListener, the clickType 1 instance that opens the roaming
                            // settings.
                            actionView.setOnClickListener(new c6.g_2(snackbar, settingsListener));
                        } else {
                            actionView.setVisibility(View.GONE);
                            actionView.setOnClickListener(null);
                            snackbar.r = false;
                        }
                        // The action text uses colorPrimary, the message text black and the
                        // background white, each resolved from startActivity's resources.
                        int actionColor = ContextCompat.getColor(startActivity, R.color.colorPrimary);
                        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView().setTextColor(actionColor);
                        int messageColor = ContextCompat.getColor(startActivity, R.color.black);
                        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setTextColor(messageColor);
                        snackbar.c.setBackgroundColor(ContextCompat.getColor(startActivity, R.color.white));
                        com.google.android.material.snackbar.g_2 manager = com.google.android.material.snackbar.g_2.b();
                        int duration = snackbar.i();
                        com.google.android.material.snackbar.g_2.b_2 callback = snackbar.m;
                        // Everything up to the return runs while holding the lock on manager.a, so
                        // it does not interleave with other code synchronized on that object.
                        synchronized (manager.a) {
                            if (manager.c(callback)) {
                                com.google.android.material.snackbar.g_2.c_2 record = manager.c;
                                record.b = duration;
                                manager.b.removeCallbacksAndMessages(record);
                                manager.g(manager.c);
                            } else {
                                if (manager.d(callback)) {
                                    manager.d.b = duration;
                                } else {
                                    manager.d = new com.google.android.material.snackbar.g_2.c_2(duration, callback);
                                }
                                com.google.android.material.snackbar.g_2.c_2 record = manager.c;
                                if (record == null || !manager.a(record, 4)) {
                                    manager.c = null;
                                    manager.h();
                                }
                            }
                            // Leaving through this return releases the lock and ends the offline
                            // path of case 0.
                            return;
                        }
                    } else {
                        // When online, shows the progress dialog and runs DelayedAction
                        // one second later.
                        startActivity.progressDialog.show();
                        // Click callbacks run on the main thread, so this Handler posts to the
                        // main Looper and DelayedAction runs there one second later.
                        new Handler().postDelayed(new DelayedAction(startActivity), 1000L);
                        return;
                    }
                } else {
                    // 1000 is the request code StartActivity gets back with the permission result;
                    // no connectivity check happens on this click.
                    ActivityCompat.requestPermissions(startActivity, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 1000);
                    return;
                }
            }
            default: {
                // Reached for any clickType other than 0, including the snackbar action's
                // instance.
                startActivity.startActivity(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
                return;
            }
        }
    }
}
