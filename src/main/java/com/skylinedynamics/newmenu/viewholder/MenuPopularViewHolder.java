/*
 * A bare RecyclerView holder for a popular-items row; it only wraps the view.
 */
package com.skylinedynamics.newmenu.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenuPopularViewHolder extends RecyclerView.ViewHolder {
    public MenuPopularViewHolder(View itemView) {
        super(itemView);
    }
}
