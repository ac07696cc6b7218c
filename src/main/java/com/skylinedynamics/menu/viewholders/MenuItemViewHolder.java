/*
 * A bare RecyclerView holder that only wraps a menu item row's view.
 */
package com.skylinedynamics.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public MenuItemViewHolder(View itemView) {
        super(itemView);
    }
}
