/*
 * Shows one row per component of presenter.getSelectedItem(), each row a vertical RecyclerView
 * driven by its own ComboItemListAdapter. Child adapters are created on first bind and kept in
 * adapters by position, so a row reuses its adapter across rebinds. updateItems overrides a
 * component's choices and selection and rebinds that row; a component never updated shows its own
 * modifier items with nothing selected.
 */
package com.skylinedynamics.menu.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.menu.MenuView;

/**
 * The selected item's combo components, one row each listing the component's choices.
 */
public class CombosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedIndex;
    /**
     * Public, keyed by component position; entries are added on first bind and never removed.
     */
    public Map<Integer, ComboItemListAdapter> adapters = new HashMap<>();
    private final Map<Integer, List> items = new HashMap<>();
    private final Map<Integer, Integer> selections = new HashMap<>();
    private final MenuView presenter;

    public CombosListAdapter(MenuView presenter) {
        this.presenter = presenter;
    }

    /**
     * updateItems(1, list, 2) makes component 1 show list with its third choice selected.
     */
    public void updateItems(int position, List list, int selectedIndex) {
        items.put(position, list);
        selections.put(position, selectedIndex);
        // Rebinding only that row reapplies the stored list and selection to its child adapter.
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView list = new RecyclerView(parent.getContext());
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new RecyclerView.ViewHolder(list) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComboItemListAdapter adapter = adapters.get(position);
        if (adapter == null) {
            adapter = new ComboItemListAdapter(presenter, position);
            adapters.put(position, adapter);
        }
        // A list from updateItems wins; otherwise the choices come from the selected item's
        // component at this position.
        adapter.items = items.containsKey(position) ? items.get(position)
                : presenter.getSelectedItem().getComponents().get(position).getComponentModifierItems();
        // Without a recorded selection the value is -1, so no choice is marked.
        adapter.selectedIndex = selections.containsKey(position) ? selections.get(position) : -1;
        ((RecyclerView) holder.itemView).setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The count follows the presenter's current item, so a change of item shows only after a
        // full refresh.
        return presenter.getSelectedItem().getComponents().size();
    }
}
