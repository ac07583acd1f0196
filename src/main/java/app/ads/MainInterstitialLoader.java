package app.ads;

import utils.AdUtils;

import com.dradario.all_village_map.activity.MainActivity;

/**
 * Keeps a loaded interstitial on the activity and retries a failed load with a fallback unit.
 */
public class MainInterstitialLoader extends t3.b_2  {

    public final MainActivity activity;
    public final String adUnitId;

    public MainInterstitialLoader(MainActivity activity, String adUnitId){
        this.activity=activity;
        this.adUnitId=adUnitId;
    }

    @Override
    public void b(Object obj2) {
        activity.interstitialAd = (t3.a_2) obj2;
        activity.interstitialAd.b(new MainInterstitialCallback(this));
    }

    @Override
    public void a(j3.j_2 loadAdError) {
        activity.interstitialAd = null;
        // Only the unit saved as "second_f_interstitial" retries, using "second_interstitial".
        // matches() reads the saved value as a regex over the whole id.
        if (adUnitId.matches(AdUtils.getConfig(activity, "second_f_interstitial"))) {
            String second_interstitial = AdUtils.getConfig(activity, "second_interstitial");
            j3.e_2.a_2 requestBuilder = new j3.e_2.a_2();

            t3.a_2.a(activity, second_interstitial, new j3.e_2(requestBuilder), new MainInterstitialLoader(activity, second_interstitial));
        }
    }

}
