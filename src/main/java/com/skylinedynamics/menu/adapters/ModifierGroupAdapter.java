/*
 * Flattens the selected item's modifier groups into one list in which each group gives a header
 * row followed by one row per modifier item. row maps a flat position back to a group and an item
 * index. getItemViewType uses it to pick a header (0) or item (1) holder, and onBindViewHolder
 * hands the presenter the indices to bind. row and getItemCount both recompute from
 * presenter.getSelectedItem() on every call.
 */
package com.skylinedynamics.menu.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.menu.viewholders.ModifierGroupViewHolder;
import com.skylinedynamics.menu.viewholders.ModifierItemViewHolder;
import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;

import java.util.List;

import app.menu.MenuView;

/**
 * The selected item's modifier groups, each followed by its modifier items, bound by the presenter.
 */
public class ModifierGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final MenuView presenter;

    public ModifierGroupAdapter(MenuView presenter) {
        this.presenter = presenter;
    }

    /** The row at position as {group position, item position}; item position -1 is the group's own row. */
    private int[] row(int position) {
        List<ModifierGroup> groups = presenter.getSelectedItem().getModifierGroups();
        int group = 0;
        // Skips whole groups, size + 1 rows each, until position falls inside one; a position at
        // or past getItemCount runs beyond the last group, and get throws
        // IndexOutOfBoundsException.
        while (position > groups.get(group).getModifierItems().size()) {
            position -= groups.get(group++).getModifierItems().size() + 1;
        }
        return new int[]{group, position - 1};
    }

    @Override
    public int getItemViewType(int position) {
        return row(position)[1] < 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Both holder types wrap a plain TextView; only the view type decides which holder class
        // is created.
        return viewType == 0 ? new ModifierGroupViewHolder(view) : new ModifierItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = row(position);
        if (row[1] < 0) {
            presenter.bindModifierGroup(row[0], (ModifierGroupViewHolder) holder, false);
        } else {
            // The group is looked up so the presenter gets both the group and its index.
            ModifierGroup group = presenter.getSelectedItem().getModifierGroups().get(row[0]);
            presenter.bindModifierItem(row[0], group, row[1], (ModifierItemViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ModifierGroup group : presenter.getSelectedItem().getModifierGroups()) {
            // Adds one header plus the group's items, so groups of 2 and 3 items give 7 rows.
            count += 1 + group.getModifierItems().size();
        }
        return count;
    }
}
