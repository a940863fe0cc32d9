/*
 * Binds a list of show titles to a RecyclerView, with one inflated row per item whose root view
 * serves as the TextView. The adapter itself is the click listener of every row, and it reports
 * the clicked row's position as a string to the selection listener.
 */
package common.base.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvalio.estekhdam.R;

import common.base.app.OnItemSelectedListener;
import common.base.app.model.ShowItem;

import java.util.List;

public class ShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private final Context context;
    private final List<ShowItem> shows;
    private final OnItemSelectedListener listener;

    public ShowAdapter(Context context, List<ShowItem> shows, OnItemSelectedListener listener) {
        this.context = context;
        this.shows = shows;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.row_show, parent, false);
        // A single listener serves all rows; onClick finds the clicked row through its parent, so
        // the holder needs no position field.
        row.setOnClickListener(this);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it adds no
        // fields.
        return new RecyclerView.ViewHolder(row) {};
    }

    /**
     * Casts the row's root to TextView, so the row_show layout must have a TextView as its root.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(shows.get(position).title);
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }

    @Override
    public void onClick(View row) {
        // This is the zero-based adapter position, so the first row gives "0". The row must still
        // be attached to the RecyclerView, and during a layout change the position can be -1.
        listener.onItemSelected(String.valueOf(((RecyclerView) row.getParent()).getChildAdapterPosition(row)));
    }
}
