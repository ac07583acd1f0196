package common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradario.all_village_map.R;

import java.util.ArrayList;

/** The post offices of PlaceActivity and PinSearchActivity, one "office - pincode" label a row. */
public class PlaceAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<PlaceItem> items;
    /**
     * The list's size when notifyDataSetChanged was last called: the activities fill the list on a
     * background thread and notify on the UI thread, and the ListView must only see notified rows.
     */
    public int shownCount;

    public PlaceAdapter(Activity activity, ArrayList<PlaceItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void notifyDataSetChanged() {
        shownCount = items.size();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownCount;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.row_pin_item, parent, false));
        row.setText(items.get(position).label);
        return row;
    }
}
