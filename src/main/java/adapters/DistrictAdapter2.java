/*
 * Lists sub-district CityModel items as RecyclerView rows from village_row_place and shows their
 * cityName. A tap passes the holder's current position to an ItemClickHandler. In its
 * SubDisActivity form, the handler reads cityList from that activity at the same index, so this
 * list and that one must match in order.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradario.all_village_map.R;

import handlers.ItemClickHandler;

import java.util.ArrayList;

import models.CityModel;

/**
 * One row per sub-district, showing its name. A tap hands the row's position to the handler.
 */
public class DistrictAdapter2 extends RecyclerView.Adapter<DistrictAdapter2.Holder> {
    /**
     * This is the caller's list, used as is; edits to it appear only after the adapter is
     * notified.
     */
    public final ArrayList<CityModel> cities;
    public final Context context;
    public final ItemClickHandler clickHandler;

    public DistrictAdapter2(ArrayList<CityModel> cities, Context context, ItemClickHandler clickHandler) {
        this.cities = cities;
        this.context = context;
        this.clickHandler = clickHandler;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // VillageAdapter uses the same row layout.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.village_row_place, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // This reads cityName, while DistrictAdapter reads name from the same model type.
        holder.name.setText(cities.get(position).cityName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so an item that has moved since binding still
                // sends its current index.
                clickHandler.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            // The lookup is done once per holder, so binding never searches the view tree.
            name = itemView.findViewById(R.id.row_name);
        }
    }
}
