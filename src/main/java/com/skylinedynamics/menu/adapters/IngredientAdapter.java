/*
 * Shows the selected item's ingredients as CheckBox rows, which the presenter binds by position,
 * and gives every holder the selection listener passed in here. The adapter holds no data of its
 * own, so count and contents come from presenter.getSelectedItem().
 */
package com.skylinedynamics.menu.adapters;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.menu.viewholders.IngredientViewHolder;

import app.menu.MenuView;

/**
 * The selected item's ingredients, each a check box bound by the presenter.
 */
public class IngredientAdapter extends RecyclerView.Adapter<IngredientViewHolder> {
    private final MenuView presenter;
    private final IngredientViewHolder.IngredientSelectionListener listener;

    public IngredientAdapter(MenuView presenter, IngredientViewHolder.IngredientSelectionListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public IngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder shares the one listener from the constructor.
        return new IngredientViewHolder(new CheckBox(parent.getContext()), listener);
    }

    @Override
    public void onBindViewHolder(IngredientViewHolder holder, int position) {
        presenter.bindIngredient(position, holder);
    }

    @Override
    public int getItemCount() {
        // Read on every call, so changing the selected item needs a refresh of this adapter to
        // show.
        return presenter.getSelectedItem().getIngredients().size();
    }
}
