/*
 * Lists StateModel items as RecyclerView rows from village_row_state, each filling two text views.
 * A tap gives the holder's current position to an ItemClickHandler. In its StateActivity form, the
 * handler reads the activity's state list at that index and forwards stateName, stateHindi and the
 * index. So the adapter's list and the activity's list must line up.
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

import models.StateModel;

/**
 * One row per state: its name and its Hindi name. A tap hands the row's position to the handler.
 */
public class StateAdapter extends RecyclerView.Adapter<StateAdapter.Holder> {
    /**
     * This inflates the rows.
     */
    public final Context context;
    /**
     * This is the caller's list, held without copying.
     */
    public final ArrayList<StateModel> states;
    public final ItemClickHandler clickHandler;

    public StateAdapter(Context context, ArrayList<StateModel> states, ItemClickHandler clickHandler) {
        this.context = context;
        this.states = states;
        this.clickHandler = clickHandler;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.village_row_state, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // The model is fetched once and used for both texts.
        StateModel model = states.get(position);
        holder.name.setText(model.stateName);
        holder.hindi.setText(model.stateHindi);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read at tap time, not captured at bind, so a recycled holder
                // reports its current row.
                clickHandler.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return states.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView hindi;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.row_name);
            // Both views are looked up once per holder; a layout without row_hindi would leave
            // this null and make binding throw.
            hindi = itemView.findViewById(R.id.row_hindi);
        }
    }
}
