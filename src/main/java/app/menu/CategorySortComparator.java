/*
 * Sorts menu categories ascending by getDisplayOrder; a positive result, such as 6 minus 2, places
 * the first later.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class CategorySortComparator implements Comparator<MenuCategory> {
    public final int compare(MenuCategory first, MenuCategory second) {
        return first.getDisplayOrder() - second.getDisplayOrder();
    }
}
