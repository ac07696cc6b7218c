/*
 * A second bare RecyclerView holder for modifier item rows; it only wraps the view.
 */
package com.skylinedynamics.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ModifierItemViewHolderNew extends RecyclerView.ViewHolder {
    public ModifierItemViewHolderNew(View itemView) {
        super(itemView);
    }
}
