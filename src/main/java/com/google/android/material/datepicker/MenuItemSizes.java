package com.google.android.material.datepicker;

import com.skylinedynamics.solosdk.api.models.objects.MenuItem;
import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;

/**
 * The app's helper giving a menu item's size at a position.
 */
public final class MenuItemSizes {
    public static ModifierItem sizeAt(MenuItem menuItem, int position) {
        return menuItem.getSizes().get(position);
    }
}
