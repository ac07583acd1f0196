package app.ads;

import utils.AdUtils;

import com.dradario.all_village_map.activity.StateActivity;

/**
 * Keeps a loaded interstitial on the activity and retries a failed load with a fallback unit.
 */
public class StateInterstitialLoader extends t3.b_2  {

    public final StateActivity activity;
    public final String adUnitId;

    public StateInterstitialLoader(StateActivity activity, String adUnitId){
        this.activity=activity;
        this.adUnitId=adUnitId;
    }

    @Override
    public void b(Object obj2) {
        activity.interstitialManager = (t3.a_2) obj2;
        activity.interstitialManager.b(new StateInterstitialCallback(this));
    }

    @Override
    public void a(j3.j_2 loadAdError) {
        activity.interstitialManager = null;
        // Only the unit saved as "third_f_interstitial" retries, using "third_interstitial".
        // matches() reads the saved value as a regex over the whole id.
        if (adUnitId.matches(AdUtils.getConfig(activity, "third_f_interstitial"))) {
            String third_interstitial = AdUtils.getConfig(activity, "third_interstitial");
            j3.e_2.a_2 requestBuilder = new j3.e_2.a_2();

            t3.a_2.a(activity, third_interstitial, new j3.e_2(requestBuilder), new StateInterstitialLoader(activity, third_interstitial));
        }
    }

}
