/*
 * A bare RecyclerView holder for a recent-items row; it only wraps the view.
 */
package com.skylinedynamics.newmenu.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenuRecentViewHolder extends RecyclerView.ViewHolder {
    public MenuRecentViewHolder(View itemView) {
        super(itemView);
    }
}
