/*
 * Holds one favourite row's name, add-to-cart and image views, found by id once when the holder is
 * created so that binding need not search the row again.
 */
package com.skylinedynamics.newmenu.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.TextView;

import com.doesandwich.android.R;

import app.menu.MenuController;

public class MenuFavoriteViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public View addToCart;
    public ImageView image;
    public MenuController presenter;

    public MenuFavoriteViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name);
        addToCart = itemView.findViewById(R.id.add_to_cart);
        image = itemView.findViewById(R.id.image);
    }
}
