package app.ads;

import utils.AdUtils;

import com.dradario.all_village_map.activity.StartActivity;

/**
 * Keeps a loaded interstitial on the activity and retries a failed load with a fallback unit.
 */
public class StartInterstitialLoader extends t3.b_2  {

    public final StartActivity activity;
    public final String adUnitId;

    public StartInterstitialLoader(StartActivity activity, String adUnitId){
        this.activity=activity;
        this.adUnitId=adUnitId;
    }

    @Override
    public void b(Object obj2) {
        activity.interstitialManager = (t3.a_2) obj2;
        activity.interstitialManager.b(new StartInterstitialCallback(this));
    }

    @Override
    public void a(j3.j_2 loadAdError) {
        activity.interstitialManager = null;
        // Only the unit saved as "first_f_interstitial" retries, using "first_interstitial".
        // matches() reads the saved value as a regex over the whole id.
        if (adUnitId.matches(AdUtils.getConfig(activity, "first_f_interstitial"))) {
            String first_interstitial = AdUtils.getConfig(activity, "first_interstitial");
            j3.e_2.a_2 requestBuilder = new j3.e_2.a_2();
            t3.a_2.a(activity, first_interstitial, new j3.e_2(requestBuilder), new StartInterstitialLoader(activity, first_interstitial));
        }
    }

}
