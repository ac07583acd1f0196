/*
 * Serves StartActivity as both a Play update info listener and a native ad listener. Update info
 * can launch an immediate update flow, and a loaded native ad is shown in nativeAdLayout in place
 * of any earlier one.
 */
package app.ads;

import android.content.IntentSender;

import app.adutils.NativeAdBinder;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.activity.StartActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.Objects;

public final class StartAdCallback implements OnSuccessListener<AppUpdateInfo>, NativeAd.OnNativeAdLoadedListener {
    public final StartActivity startActivity;

    /**
     * The int argument is ignored; only the activity is kept.
     */
    public StartAdCallback(StartActivity startActivity,int i) {
        this.startActivity = startActivity;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        // Fails with NullPointerException when the callback was constructed with a null activity.
        Objects.requireNonNull(startActivity);

        // Unlike AdCallbackHandler.onSuccess, only an update already in progress starts the update
        // flow. A SendIntentException is only printed.
        if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // 123 is the request code StartActivity receives with the flow's result, the same
                // one AdCallbackHandler uses.
                startActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, startActivity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated with no parent and bound by NativeAdBinder, then set as the only child of
        // nativeAdLayout.
        NativeAdView adView = (NativeAdView) startActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        new NativeAdBinder().bind(nativeAd, adView);
        startActivity.nativeAdLayout.removeAllViews();
        startActivity.nativeAdLayout.addView(adView);
    }
}
