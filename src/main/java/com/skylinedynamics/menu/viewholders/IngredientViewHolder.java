/*
 * Holds the row view and an IngredientSelectionListener, through which an ingredient row reports
 * an Ingredient being checked or unchecked to whoever built the holder.
 */
package com.skylinedynamics.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.solosdk.api.models.objects.Ingredient;

public class IngredientViewHolder extends RecyclerView.ViewHolder {
    public interface IngredientSelectionListener {
        void onIngredientChanged(boolean isChecked, Ingredient ingredient);
    }

    public final IngredientSelectionListener listener;

    public IngredientViewHolder(View itemView, IngredientSelectionListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
