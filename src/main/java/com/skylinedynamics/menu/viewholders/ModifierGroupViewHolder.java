/*
 * A bare RecyclerView holder for a modifier group row; it only wraps the view.
 */
package com.skylinedynamics.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ModifierGroupViewHolder extends RecyclerView.ViewHolder {
    public ModifierGroupViewHolder(View itemView) {
        super(itemView);
    }
}
