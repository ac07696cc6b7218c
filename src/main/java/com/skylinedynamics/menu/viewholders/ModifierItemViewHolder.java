/*
 * A bare RecyclerView holder for a modifier item row; it only wraps the view.
 */
package com.skylinedynamics.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ModifierItemViewHolder extends RecyclerView.ViewHolder {
    public ModifierItemViewHolder(View itemView) {
        super(itemView);
    }
}
