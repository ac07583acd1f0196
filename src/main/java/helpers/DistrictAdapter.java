package helpers;

import android.app.Activity;

import java.util.ArrayList;

/** The districts of NewDistrictActivity, one name a row. */
public class DistrictAdapter extends NotifiedListAdapter<DistrictItem> {

    public DistrictAdapter(Activity activity, ArrayList<DistrictItem> items) {
        super(activity, items);
    }

    @Override
    protected String label(DistrictItem item) {
        return item.name;
    }
}
