package app.ads;

import utils.AdUtils;

import com.dradario.all_village_map.activity.SubDisActivity;

/**
 * Keeps a loaded interstitial on the activity and retries a failed load with a fallback unit.
 */
public class SubDisInterstitialLoader extends t3.b_2  {

    public final SubDisActivity activity;
    public final String adUnitId;

    public SubDisInterstitialLoader(SubDisActivity activity, String adUnitId){
        this.activity=activity;
        this.adUnitId=adUnitId;
    }

    @Override
    public void b(Object obj2) {
        activity.interstitialManager = (t3.a_2) obj2;
        activity.interstitialManager.b(new SubDisInterstitialCallback(this));
    }

    @Override
    public void a(j3.j_2 loadAdError) {
        activity.interstitialManager = null;
        // Uses the same third_* keys as StateInterstitialLoader. A failure of
        // "third_f_interstitial" retries with "third_interstitial", and matches() reads the saved
        // value as a regex.
        if (adUnitId.matches(AdUtils.getConfig(activity, "third_f_interstitial"))) {
            String third_interstitial = AdUtils.getConfig(activity, "third_interstitial");
            j3.e_2.a_2 requestBuilder = new j3.e_2.a_2();

            t3.a_2.a(activity, third_interstitial, new j3.e_2(requestBuilder), new SubDisInterstitialLoader(activity, third_interstitial));
        }
    }

}
