package com.skylinedynamics.concepts.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import concept.listeners.ConceptViewHolderClickListener;

/**
 * A concept row; a click reports the row's position to the listener.
 */
public class ConceptViewHolder extends RecyclerView.ViewHolder {
    public interface Listener {
        void onConceptClicked(int position);
    }

    public final Listener listener;

    public ConceptViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new ConceptViewHolderClickListener(this));
    }
}
