/*
 * Shows a list of CityModel districts as RecyclerView cells built from village_row_district, each
 * showing the item's name field. The list is the caller's own object, so later changes appear only
 * after a notify call. A tap sends the holder's current position to DistrictClickListener. That
 * listener reads the district from its activity's districts list, not from this adapter's list, so
 * the two must stay in the same order.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import clicks.DistrictClickListener;

import com.dradario.all_village_map.R;

import java.util.ArrayList;

import models.CityModel;

/**
 * One grid cell per district, showing its name. A tap hands the cell's position to the listener.
 */
public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.Holder> {
    public final Context context;
    /**
     * Read live by getItemCount and onBindViewHolder; the constructor stores the reference without
     * copying.
     */
    public final ArrayList<CityModel> districts;
    public final DistrictClickListener clickListener;

    public DistrictAdapter(Context context, ArrayList<CityModel> districts, DistrictClickListener clickListener) {
        this.context = context;
        this.districts = districts;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the XML layout params apply, and attachToRoot is false because
        // RecyclerView attaches the cell itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.village_row_district, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.name.setText(districts.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not taken from the bind, because a
                // recycled or shifted holder may now stand for a different item.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, so each bind only sets text.
            name = itemView.findViewById(R.id.row_name);
        }
    }
}
