/*
 * Orders menu categories by their own getDisplayOrder value, not the attributes' one; 1 versus 4
 * gives -3.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class CategoryDisplayOrderComparator implements Comparator<MenuCategory> {
    public final int compare(MenuCategory first, MenuCategory second) {
        return first.getDisplayOrder() - second.getDisplayOrder();
    }
}
