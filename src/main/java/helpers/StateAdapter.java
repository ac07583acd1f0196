package helpers;

import android.app.Activity;

import java.util.ArrayList;

/** The states of PinMainActivity, one name a row. */
public class StateAdapter extends NotifiedListAdapter<StateItem> {

    public StateAdapter(Activity activity, ArrayList<StateItem> items) {
        super(activity, items);
    }

    @Override
    protected String label(StateItem item) {
        return item.name;
    }
}
