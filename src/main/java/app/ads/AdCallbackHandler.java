package app.ads;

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

import java.util.Objects;

import remoteconfig.RemoteConfig;

/**
 * One handler for several callback interfaces. Each callback casts host to the type its own
 * constructor took, so calling a callback on an instance built for a different host throws
 * ClassCastException.
 */
public final class AdCallbackHandler implements NativeAd.OnNativeAdLoadedListener, e5.d_2, q6.b_2, g7.a_2.a_3, e5.h_2 {
    public final Object host;

    public AdCallbackHandler(RemoteConfig remoteConfig) {
        this.host = remoteConfig;
    }

    public AdCallbackHandler(c7.b_2 proxy) {
        this.host = proxy;
    }

    public AdCallbackHandler(MainActivity mainActivity) {
        this.host = mainActivity;
    }

    public AdCallbackHandler(SplashActivity splashActivity) {
        this.host = splashActivity;
    }

    public AdCallbackHandler(StartActivity startActivity) {
        this.host = startActivity;
    }

    /**
     * Needs the c7.b_2 constructor; stores the provider's value in the proxy's field a.
     */
    @Override
    public void c(g7.b_2 provider) {
        ((c7.b_2) this.host).a.set((z6.a_2) provider.get());
    }

    /**
     * Needs the RemoteConfig constructor. Both tasks are created before they are passed together to
     * e5.l_2.f, and the chained n7.a_2 runs on remoteConfig.executor with both tasks.
     */
    @Override
    public e5.i_2 d(Object obj) {
        RemoteConfig remoteConfig = (RemoteConfig) this.host;
        e5.i_2<o7.e_2> firstConfigTask = remoteConfig.c.b();
        e5.i_2<o7.e_2> secondConfigTask = remoteConfig.d.b();
        return e5.l_2.f(firstConfigTask, secondConfigTask).continueWithTask(remoteConfig.executor, new n7.a_2(remoteConfig, firstConfigTask, secondConfigTask));
    }

    /**
     * Needs the SplashActivity constructor. When task.m() is false, only a toast is shown: no key
     * is saved, AdUtils.adData is not set and nothing is posted.
     */
    @Override
    public void n(e5.i_2 task) {
        SplashActivity splashActivity = (SplashActivity) this.host;
        Toast makeText;

        if (task.m()) {
            AppOpenManager.appOpenId = splashActivity.remoteConfig.a("appopen");
            AdUtils.saveValue(splashActivity, "click", splashActivity.remoteConfig.a("click"));

            // Reads "app_open_show" from the remote config as a boolean
            o7.i_2 handler = splashActivity.remoteConfig.g;
            // A primary value matching e gives true and one matching f gives false; anything else,
            // including null, falls through to the fallback in handler.d.
            String value = o7.i_2.c(handler.c, "app_open_show");
            boolean showAppOpen = true;
            resolved: {
                if (value != null) {
                    if (o7.i_2.e.matcher(value).matches()) {
                        handler.a("app_open_show", o7.i_2.b(handler.c));
                        break resolved;
                    }
                    if (o7.i_2.f.matcher(value).matches()) {
                        handler.a("app_open_show", o7.i_2.b(handler.c));
                        showAppOpen = false;
                        break resolved;
                    }
                }
                // In the fallback, matching e keeps true and matching f gives false. A null value,
                // or one matching neither pattern, is reported through o7.i_2.d and gives false.
                String fallbackValue = o7.i_2.c(handler.d, "app_open_show");
                if (fallbackValue != null) {
                    if (!o7.i_2.e.matcher(fallbackValue).matches()) {
                        if (!o7.i_2.f.matcher(fallbackValue).matches()) {
                            o7.i_2.d("app_open_show", "Boolean");
                        }
                        showAppOpen = false;
                    }
                } else {
                    o7.i_2.d("app_open_show", "Boolean");
                    showAppOpen = false;
                }
            }
            Log.d("Utils", "Saving:app_open_show:" + showAppOpen);
            // Goes to the private "Show" preferences file; commit() writes synchronously, so the
            // flag is stored before the delayed step below.
            SharedPreferences.Editor editor = splashActivity.getSharedPreferences("Show", 0).edit();
            editor.putBoolean("app_open_show", showAppOpen);
            editor.commit();

            // Remote keys map to local keys by suffix: "f_native" goes to "first_f_native",
            // "f_native1" to "second_f_native" and "f_native2" to "third_f_native". The plain keys
            // below follow the same pattern.
            AdUtils.saveValue(splashActivity, "first_f_interstitial",splashActivity.remoteConfig.a("f_interstitial"));
            AdUtils.saveValue(splashActivity, "first_f_native",splashActivity.remoteConfig.a("f_native"));
            AdUtils.saveValue(splashActivity, "first_f_banner",splashActivity.remoteConfig.a("f_banner"));

            AdUtils.saveValue(splashActivity, "second_f_interstitial",splashActivity.remoteConfig.a("f_interstitial1"));
            AdUtils.saveValue(splashActivity, "second_f_native",splashActivity.remoteConfig.a("f_native1"));
            AdUtils.saveValue(splashActivity, "second_f_banner",splashActivity.remoteConfig.a("f_banner1"));

            AdUtils.saveValue(splashActivity, "third_f_interstitial",splashActivity.remoteConfig.a("f_interstitial2"));
            AdUtils.saveValue(splashActivity, "third_f_native",splashActivity.remoteConfig.a("f_native2"));
            AdUtils.saveValue(splashActivity, "third_f_banner",splashActivity.remoteConfig.a("f_banner2"));

            AdUtils.saveValue(splashActivity, "first_interstitial",splashActivity.remoteConfig.a("interstitial"));
            AdUtils.saveValue(splashActivity, "first_native",splashActivity.remoteConfig.a("native"));
            AdUtils.saveValue(splashActivity, "first_banner",splashActivity.remoteConfig.a("banner"));

            AdUtils.saveValue(splashActivity, "second_interstitial",splashActivity.remoteConfig.a("interstitial1"));
            AdUtils.saveValue(splashActivity, "second_native",splashActivity.remoteConfig.a("native1"));
            AdUtils.saveValue(splashActivity, "second_banner",splashActivity.remoteConfig.a("banner1"));

            AdUtils.saveValue(splashActivity, "third_interstitial",splashActivity.remoteConfig.a("interstitial2"));
            AdUtils.saveValue(splashActivity, "third_native",splashActivity.remoteConfig.a("native2"));
            AdUtils.saveValue(splashActivity, "third_banner",splashActivity.remoteConfig.a("banner2"));
            // Set only after every key above has been saved.
            AdUtils.adData = Boolean.TRUE;

            // Runs 500 ms later on the looper of the calling thread.
            new Handler().postDelayed(new DelayedAction(splashActivity), 500L);
        } else {
            makeText = Toast.makeText(splashActivity, "Fetch failed", Toast.LENGTH_SHORT);
            makeText.show();
        }
    }

    /**
     * Needs the StartActivity constructor. Starts the update flow when updateInfo.a is 3, or when
     * it is 2 and updateInfo.a(h6.c_2.c(1)) is non-null. A SendIntentException is only printed.
     */
    @Override
    public void a(Object obj) {
        StartActivity startActivity = (StartActivity) this.host;
        h6.a_2 updateInfo = (h6.a_2) obj;
        Objects.requireNonNull(startActivity);
        if ((updateInfo.a == 2 && updateInfo.a(h6.c_2.c(1)) != null) || updateInfo.a == 3) {
            try {
                startActivity.appUpdateManager.b(updateInfo, 1, startActivity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs the MainActivity constructor. Clears the container before adding, so only the newest
     * ad view stays.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        MainActivity mainActivity = (MainActivity)this.host;
        NativeAdView adView = (NativeAdView) mainActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        new NativeAdBinder().bind(nativeAd, adView);
        mainActivity.nativeAdContainer.removeAllViews();
        mainActivity.nativeAdContainer.addView(adView);
    }
}
