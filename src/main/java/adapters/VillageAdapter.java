/*
 * Lists villages read-only: each CityModel becomes a row_name text in a village_row_place row, and
 * no tap handling is attached.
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

import java.util.ArrayList;

import models.CityModel;

/**
 * One row per village, showing its name.
 */
public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.Holder> {
    /**
     * This is the caller's list, used without copying.
     */
    public final ArrayList<CityModel> villages;
    public final Context context;

    public VillageAdapter(ArrayList<CityModel> villages, Context context) {
        this.villages = villages;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the same row layout DistrictAdapter2 uses.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.village_row_place, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // This shows cityName only; rows have no click listener.
        holder.name.setText(villages.get(position).cityName);
    }

    @Override
    public int getItemCount() {
        return villages.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, when it is created.
            name = itemView.findViewById(R.id.row_name);
        }
    }
}
