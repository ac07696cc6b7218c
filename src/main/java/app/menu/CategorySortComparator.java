package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

/**
 * Sorts categories by ascending display order, so the lower value always comes first.
 */
public final class CategorySortComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((MenuCategory) obj).getDisplayOrder() - ((MenuCategory) obj2).getDisplayOrder();
    }
}
