package common;

import android.app.Activity;

import helpers.NotifiedListAdapter;

import java.util.ArrayList;

/** The post offices of PlaceActivity and PinSearchActivity, one "office - pincode" label a row. */
public class PlaceAdapter extends NotifiedListAdapter<PlaceItem> {

    public PlaceAdapter(Activity activity, ArrayList<PlaceItem> items) {
        super(activity, items);
    }

    @Override
    protected String label(PlaceItem item) {
        return item.label;
    }
}
