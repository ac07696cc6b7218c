package com.skylinedynamics.menu.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.menu.viewholders.ModifierGroupViewHolder;

import app.menu.MenuView;

/**
 * The selected item's modifier groups, bound by the presenter.
 */
public class ModifierGroupAdapter extends RecyclerView.Adapter<ModifierGroupViewHolder> {
    private final MenuView presenter;

    public ModifierGroupAdapter(MenuView presenter) {
        this.presenter = presenter;
    }

    @Override
    public ModifierGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModifierGroupViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ModifierGroupViewHolder holder, int position) {
        presenter.bindModifierGroup(position, holder, false);
    }

    @Override
    public int getItemCount() {
        return presenter.getSelectedItem().getModifierGroups().size();
    }
}
