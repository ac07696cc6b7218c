/*
 * Shows the selected item's sizes as TextView rows: each holder gets the shared selection
 * listener, and presenter.bindSize fills it by position. Count and contents come from
 * presenter.getSelectedItem() at each call.
 */
package com.skylinedynamics.menu.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.menu.viewholders.SizeViewHolder;

import app.menu.MenuView;

/**
 * The selected item's sizes, bound by the presenter.
 */
public class SizeAdapter extends RecyclerView.Adapter<SizeViewHolder> {
    private final MenuView presenter;
    private final SizeViewHolder.SizeSelectionListener listener;

    public SizeAdapter(MenuView presenter, SizeViewHolder.SizeSelectionListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder shares the one listener passed to the constructor.
        return new SizeViewHolder(new TextView(parent.getContext()), listener);
    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        presenter.bindSize(position, holder);
    }

    @Override
    public int getItemCount() {
        // Read on every call, so switching the selected item needs a refresh of this adapter to
        // show.
        return presenter.getSelectedItem().getSizes().size();
    }
}
