/*
 * Fills row_post_office rows from PostOfficeItem, replacing the base adapter's row view with five
 * texts. The office name comes from label(). Pincode, district and state each fill their own
 * format string, and a single pin_details string takes nine further fields. Rows are reused
 * through convertView.
 */
package common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradario.all_village_map.R;

import helpers.NotifiedListAdapter;

import java.util.ArrayList;

/**
 * The post offices of PostOfficeActivity with all their details. The office, pincode, district
 * and state texts are direct children of the row and call the activity's onClickText.
 */
public class PostOfficeAdapter extends NotifiedListAdapter<PostOfficeItem> {

    /**
     * Both arguments go to NotifiedListAdapter, which provides the activity and items fields used
     * below.
     */
    public PostOfficeAdapter(Activity activity, ArrayList<PostOfficeItem> items) {
        super(activity, items);
    }

    @Override
    protected String label(PostOfficeItem item) {
        // This is the office name shown in the first text of each row.
        return item.officeName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every text is set again below, so no old values remain.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.row_post_office, parent, false);
        // This reads the superclass's items list.
        PostOfficeItem item = items.get(position);
        ((TextView) row.findViewById(R.id.textViewName)).setText(label(item));
        ((TextView) row.findViewById(R.id.textViewPincode)).setText(activity.getString(R.string.pin_pincode, item.pincode));
        ((TextView) row.findViewById(R.id.textViewDistrict)).setText(activity.getString(R.string.pin_district, item.districtName));
        ((TextView) row.findViewById(R.id.textViewState)).setText(activity.getString(R.string.pin_state, item.stateName));
        ((TextView) row.findViewById(R.id.textViewDetails)).setText(activity.getString(R.string.pin_details,
                item.officeType, item.deliveryStatus, item.divisionName, item.regionName, item.circleName,
                item.taluk, item.telephone, item.relatedSuboffice, item.relatedHeadoffice));
        return row;
    }
}
