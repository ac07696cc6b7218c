package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

/**
 * Sorts categories by ascending display order; 7 against 3 gives 4, so 3 comes first.
 */
public final class CategoryOrderComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((MenuCategory) obj).getDisplayOrder() - ((MenuCategory) obj2).getDisplayOrder();
    }
}
