/*
 * Orders menu categories by the display order inside their attributes, smaller first; equal orders
 * return zero.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class CategoryAttributesComparator implements Comparator<MenuCategory> {
    public final int compare(MenuCategory first, MenuCategory second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
