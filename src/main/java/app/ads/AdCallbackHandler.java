/*
 * Bundles five unrelated asynchronous callbacks into one class, and each callback works with only
 * one host type. The constructor chosen fixes what host holds, and every callback casts host back
 * to the type it expects, so calling one on an instance built for another host throws
 * ClassCastException. For RemoteConfig it chains an activation step once both the fetched and the
 * activated config caches finish. For SplashActivity, after a successful fetch, it copies remote
 * values into saved settings under fixed keys, marks ad data as ready and schedules DelayedAction.
 * For StartActivity it may launch an immediate Play update, and for MainActivity it places a
 * loaded native ad on screen.
 */
package app.ads;

import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import utils.AdUtils;
import app.adutils.NativeAdBinder;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.activity.MainActivity;
import com.dradario.all_village_map.activity.SplashActivity;
import com.dradario.all_village_map.activity.StartActivity;
import com.dradario.all_village_map.utils.AppOpenManager;
import com.dradario.all_village_map.utils.DelayedAction;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.Objects;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;

public final class AdCallbackHandler implements NativeAd.OnNativeAdLoadedListener, OnCompleteListener,
        OnSuccessListener<AppUpdateInfo>, Deferred.DeferredHandler, SuccessContinuation {
    /**
     * Declared as Object so one class can serve every host type; it is set once in a constructor
     * and never changes.
     */
    public final Object host;

    /**
     * Host for then.
     */
    public AdCallbackHandler(RemoteConfig remoteConfig) {
        this.host = remoteConfig;
    }

    /**
     * Host for handle.
     */
    public AdCallbackHandler(AnalyticsConnectorProxy proxy) {
        this.host = proxy;
    }

    /**
     * Host for onNativeAdLoaded.
     */
    public AdCallbackHandler(MainActivity mainActivity) {
        this.host = mainActivity;
    }

    /**
     * Host for onComplete.
     */
    public AdCallbackHandler(SplashActivity splashActivity) {
        this.host = splashActivity;
    }

    /**
     * Host for onSuccess.
     */
    public AdCallbackHandler(StartActivity startActivity) {
        this.host = startActivity;
    }

    /**
     * Needs the AnalyticsConnectorProxy constructor; stores the provider's value in the proxy's
     * connector.
     */
    @Override
    public void handle(Provider provider) {
        ((AnalyticsConnectorProxy) this.host).connector.set((AnalyticsConnector) provider.get());
    }

    /**
     * Needs the RemoteConfig constructor. Both tasks are created before they are passed together to
     * Tasks.whenAllComplete, and the chained ActivateContinuation runs on remoteConfig.executor with
     * both tasks.
     */
    @Override
    public Task then(Object obj) {
        RemoteConfig remoteConfig = (RemoteConfig) this.host;
        Task<ConfigContainer> fetchedConfigTask = remoteConfig.fetchedConfigsCache.get();
        Task<ConfigContainer> activatedConfigTask = remoteConfig.activatedConfigsCache.get();
        // whenAllComplete succeeds once both tasks finish, whether or not either failed, so
        // ActivateContinuation receives both tasks and must check each outcome itself.
        return Tasks.whenAllComplete(fetchedConfigTask, activatedConfigTask).continueWithTask(remoteConfig.executor, new ActivateContinuation(remoteConfig, fetchedConfigTask, activatedConfigTask));
    }

    /**
     * Needs the SplashActivity constructor. When the task failed, only a toast is shown: no key
     * is saved, AdUtils.adData is not set and nothing is posted.
     */
    @Override
    public void onComplete(Task task) {
        SplashActivity splashActivity = (SplashActivity) this.host;
        Toast makeText;

        if (task.isSuccessful()) {
            // appOpenId is static, so the value set here is seen by any later reader in the
            // process.
            AppOpenManager.appOpenId = splashActivity.remoteConfig.a("appopen");
            AdUtils.saveValue(splashActivity, "click", splashActivity.remoteConfig.a("click"));

            // Reads "app_open_show" from the remote config as a boolean
            ConfigGetParameterHandler handler = splashActivity.remoteConfig.getHandler;
            // An activated value matching TRUE_REGEX gives true and one matching FALSE_REGEX gives
            // false; anything else, including null, falls through to the default in handler.
            String value = ConfigGetParameterHandler.getStringFromCache(handler.activatedConfigsCache, "app_open_show");
            // Starts true, and only a TRUE_REGEX match, in the activated value or in the default,
            // leaves it true. Example: an activated null with a default matching TRUE_REGEX gives
            // true. An activated value matching neither, with a null default, gives false and logs
            // the missing parameter.
            boolean showAppOpen = true;
            // The label lets an activated match break out and skip the default lookup below.
            resolved: {
                if (value != null) {
                    if (ConfigGetParameterHandler.TRUE_REGEX.matcher(value).matches()) {
                        // Listeners are notified only when an activated value decides the result;
                        // the default path calls none.
                        handler.callListeners("app_open_show", ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                        break resolved;
                    }
                    if (ConfigGetParameterHandler.FALSE_REGEX.matcher(value).matches()) {
                        handler.callListeners("app_open_show", ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                        showAppOpen = false;
                        break resolved;
                    }
                }
                // In the default, matching TRUE_REGEX keeps true and matching FALSE_REGEX gives false.
                // A null value, or one matching neither, is reported as missing and gives false.
                String fallbackValue = ConfigGetParameterHandler.getStringFromCache(handler.defaultConfigsCache, "app_open_show");
                if (fallbackValue != null) {
                    if (!ConfigGetParameterHandler.TRUE_REGEX.matcher(fallbackValue).matches()) {
                        if (!ConfigGetParameterHandler.FALSE_REGEX.matcher(fallbackValue).matches()) {
                            ConfigGetParameterHandler.logParameterValueDoesNotExist("app_open_show", "Boolean");
                        }
                        showAppOpen = false;
                    }
                } else {
                    ConfigGetParameterHandler.logParameterValueDoesNotExist("app_open_show", "Boolean");
                    showAppOpen = false;
                }
            }
            Log.d("Utils", "Saving:app_open_show:" + showAppOpen);
            // Stored in the "Show" preference file with commit, which writes synchronously, so the
            // value is on disk before DelayedAction is scheduled.
            SharedPreferences.Editor editor = splashActivity.getSharedPreferences("Show", Context.MODE_PRIVATE).edit();
            editor.putBoolean("app_open_show", showAppOpen);
            editor.commit();

            // The f_ keys with no suffix, with 1 and with 2 go to the first_, second_ and third_
            // groups; for example "f_native1" is saved as "second_f_native".
            AdUtils.saveValue(splashActivity, "first_f_interstitial",splashActivity.remoteConfig.a("f_interstitial"));
            AdUtils.saveValue(splashActivity, "first_f_native",splashActivity.remoteConfig.a("f_native"));
            AdUtils.saveValue(splashActivity, "first_f_banner",splashActivity.remoteConfig.a("f_banner"));

            AdUtils.saveValue(splashActivity, "second_f_interstitial",splashActivity.remoteConfig.a("f_interstitial1"));
            AdUtils.saveValue(splashActivity, "second_f_native",splashActivity.remoteConfig.a("f_native1"));
            AdUtils.saveValue(splashActivity, "second_f_banner",splashActivity.remoteConfig.a("f_banner1"));

            AdUtils.saveValue(splashActivity, "third_f_interstitial",splashActivity.remoteConfig.a("f_interstitial2"));
            AdUtils.saveValue(splashActivity, "third_f_native",splashActivity.remoteConfig.a("f_native2"));
            AdUtils.saveValue(splashActivity, "third_f_banner",splashActivity.remoteConfig.a("f_banner2"));

            // The plain keys follow the same mapping, for example "banner2" is saved as
            // "third_banner". The interstitial loaders read these names back, such as
            // "second_interstitial" in MainInterstitialLoader.
            AdUtils.saveValue(splashActivity, "first_interstitial",splashActivity.remoteConfig.a("interstitial"));
            AdUtils.saveValue(splashActivity, "first_native",splashActivity.remoteConfig.a("native"));
            AdUtils.saveValue(splashActivity, "first_banner",splashActivity.remoteConfig.a("banner"));

            AdUtils.saveValue(splashActivity, "second_interstitial",splashActivity.remoteConfig.a("interstitial1"));
            AdUtils.saveValue(splashActivity, "second_native",splashActivity.remoteConfig.a("native1"));
            AdUtils.saveValue(splashActivity, "second_banner",splashActivity.remoteConfig.a("banner1"));

            AdUtils.saveValue(splashActivity, "third_interstitial",splashActivity.remoteConfig.a("interstitial2"));
            AdUtils.saveValue(splashActivity, "third_native",splashActivity.remoteConfig.a("native2"));
            AdUtils.saveValue(splashActivity, "third_banner",splashActivity.remoteConfig.a("banner2"));
            // Static flag, set only after every key above has been saved.
            AdUtils.adData = Boolean.TRUE;

            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // Looper thread; DelayedAction runs with the splash activity 500 ms later.
            new Handler().postDelayed(new DelayedAction(splashActivity), 500L);
        } else {
            makeText = Toast.makeText(splashActivity, "Fetch failed", Toast.LENGTH_SHORT);
            makeText.show();
        }
    }

    /**
     * Needs the StartActivity constructor. Starts the update flow when an update is already in
     * progress, or when one is available with an immediate update intent. A SendIntentException is
     * only printed.
     */
    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        StartActivity startActivity = (StartActivity) this.host;
        // A null host ends here with NullPointerException, before any update check.
        Objects.requireNonNull(startActivity);
        // Example: UPDATE_AVAILABLE with a null immediate intent starts nothing, while
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS starts the flow whatever the intent.
        if ((updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateInfo.updateIntent(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)) != null)
                || updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // 123 is the request code under which StartActivity receives the flow's result.
                startActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, startActivity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs the MainActivity constructor. Each loaded ad replaces everything in nativeAdContainer,
     * so only the latest ad is shown.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        MainActivity mainActivity = (MainActivity)this.host;
        // With a null root, the layout's own root layout_ attributes are not applied; addView then
        // gives the view the container's default layout params.
        NativeAdView adView = (NativeAdView) mainActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        new NativeAdBinder().bind(nativeAd, adView);
        mainActivity.nativeAdContainer.removeAllViews();
        mainActivity.nativeAdContainer.addView(adView);
    }
}
