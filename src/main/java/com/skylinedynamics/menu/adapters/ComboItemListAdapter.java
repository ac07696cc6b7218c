/*
 * Lists one combo component's choices as TextViews and marks the row at selectedIndex as selected.
 * A tap passes the item, this adapter's component index and the row position to
 * presenter.setComponentModifier. CombosListAdapter sets items and selectedIndex before attaching
 * this adapter.
 */
package com.skylinedynamics.menu.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.solosdk.api.models.objects.ComponentModifierItem;

import java.util.List;

import app.menu.MenuView;

/**
 * The choices of one combo component; tapping one hands it to the presenter.
 */
public class ComboItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are cast to ComponentModifierItem on bind; it must be set before the
     * adapter is attached, since getItemCount reads it.
     */
    public List items;
    /**
     * -1, as CombosListAdapter sets when nothing is chosen, marks no row.
     */
    public int selectedIndex;
    private final MenuView presenter;
    private final int component;

    public ComboItemListAdapter(MenuView presenter, int component) {
        this.presenter = presenter;
        this.component = component;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComponentModifierItem item = (ComponentModifierItem) items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.getAttributes().getName());
        view.setSelected(position == selectedIndex);
        // The lambda captures this bind's item and position; rebinding a recycled view replaces
        // the listener, so a tap reports the row it now shows.
        view.setOnClickListener(v -> presenter.setComponentModifier(item, component, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
