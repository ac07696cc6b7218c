/*
 * A bare RecyclerView holder for a coupon row on the menu; it only wraps the view.
 */
package com.skylinedynamics.newmenu.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MenuCouponViewHolder extends RecyclerView.ViewHolder {
    public MenuCouponViewHolder(View itemView) {
        super(itemView);
    }
}
