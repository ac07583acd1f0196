package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradario.all_village_map.R;
import com.dradario.all_village_map.activity.StartActivity;

/**
 * On StartActivity it opens the privacy policy in a browser; on any other screen it goes back.
 */
public final class StdBackClickListener implements View.OnClickListener {
    public final Activity activity;

    public StdBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity instanceof StartActivity) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
        } else {
            activity.onBackPressed();
        }
    }
}
