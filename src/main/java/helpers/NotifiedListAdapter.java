package helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradario.all_village_map.R;

import java.util.ArrayList;

/**
 * A ListView adapter over a list that its activity fills and notifies on the UI thread. A row is one
 * label (row_pin_item) unless getView is overridden.
 */
public abstract class NotifiedListAdapter<T> extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<T> items;

    protected NotifiedListAdapter(Activity activity, ArrayList<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /** The text that names the item in its row. */
    protected abstract String label(T item);

    @Override
    public int getCount() {
        return items.size();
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
        row.setText(label(items.get(position)));
        return row;
    }
}
