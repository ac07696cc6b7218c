/*
 * Compares menu categories by top-level display order as first minus second, so lower orders sort
 * earlier.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class CategoryOrderComparator implements Comparator<MenuCategory> {
    public final int compare(MenuCategory first, MenuCategory second) {
        return first.getDisplayOrder() - second.getDisplayOrder();
    }
}
