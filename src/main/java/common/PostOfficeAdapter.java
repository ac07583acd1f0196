package common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradario.all_village_map.R;

import java.util.ArrayList;

/**
 * The post offices of PostOfficeActivity with all their details. The office, pincode, district
 * and state texts are direct children of the row and call the activity's onClickText.
 */
public class PostOfficeAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<PostOfficeItem> items;
    /**
     * The list's size when notifyDataSetChanged was last called: the activities fill the list on a
     * background thread and notify on the UI thread, and the ListView must only see notified rows.
     */
    public int shownCount;

    public PostOfficeAdapter(Activity activity, ArrayList<PostOfficeItem> items) {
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
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.row_post_office, parent, false);
        PostOfficeItem item = items.get(position);
        ((TextView) row.findViewById(R.id.textViewName)).setText(item.officeName);
        ((TextView) row.findViewById(R.id.textViewPincode)).setText(activity.getString(R.string.pin_pincode, item.pincode));
        ((TextView) row.findViewById(R.id.textViewDistrict)).setText(activity.getString(R.string.pin_district, item.districtName));
        ((TextView) row.findViewById(R.id.textViewState)).setText(activity.getString(R.string.pin_state, item.stateName));
        ((TextView) row.findViewById(R.id.textViewDetails)).setText(activity.getString(R.string.pin_details,
                item.officeType, item.deliveryStatus, item.divisionName, item.regionName, item.circleName,
                item.taluk, item.telephone, item.relatedSuboffice, item.relatedHeadoffice));
        return row;
    }
}
