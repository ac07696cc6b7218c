/*
 * Holds a size row's view and a SizeSelectionListener, through which the chosen size is reported
 * as a ModifierItem, the type MenuItem uses for its sizes.
 */
package com.skylinedynamics.menu.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;

public class SizeViewHolder extends RecyclerView.ViewHolder {
    public interface SizeSelectionListener {
        void onModifierItemChanged(ModifierItem modifierItem);
    }

    public final SizeSelectionListener listener;

    public SizeViewHolder(View itemView, SizeSelectionListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
