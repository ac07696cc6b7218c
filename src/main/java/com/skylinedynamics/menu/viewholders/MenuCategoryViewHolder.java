/*
 * A bare RecyclerView holder for a menu category row; it only wraps the view.
 */
package com.skylinedynamics.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenuCategoryViewHolder extends RecyclerView.ViewHolder {
    public MenuCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
