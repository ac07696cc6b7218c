package com.skylinedynamics.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.solosdk.api.models.objects.Ingredient;

public class IngredientViewHolder extends RecyclerView.ViewHolder {
    public interface IngredientSelectionListener {
        void onIngredientChanged(boolean isChecked, Ingredient ingredient);
    }

    public IngredientViewHolder(View itemView) {
        super(itemView);
    }
}
