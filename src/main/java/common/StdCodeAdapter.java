/*
 * A BaseAdapter over StdCodeItem rows, each inflated from item_std_code with its code and city.
 * Count, items and views all come from filteredItems; allItems is the unfiltered source for
 * refilling it.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradario.all_village_map.R;

import java.util.ArrayList;

/**
 * Rows of STD code and city. allItems keeps every item; the list shows filteredItems, which the
 * screen's search refills.
 */
public class StdCodeAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<StdCodeItem> allItems;
    public final ArrayList<StdCodeItem> filteredItems;

    public StdCodeAdapter(Context context, ArrayList<StdCodeItem> items) {
        this.context = context;
        // This copies the list, so later changes to the caller's list don't reach the adapter.
        this.allItems = new ArrayList<>(items);
        // A second, separate copy lets filtering clear and refill this list while allItems stays
        // whole.
        this.filteredItems = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        // After a search narrows the list, the count is the filtered size, not the full one.
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index in the filtered list, so it changes when the filter does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row has both texts overwritten below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_std_code, parent, false);
        StdCodeItem item = filteredItems.get(position);
        ((TextView) row.findViewById(R.id.std_code)).setText(item.code);
        ((TextView) row.findViewById(R.id.std_city)).setText(item.city);
        return row;
    }
}
