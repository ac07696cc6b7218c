package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

/**
 * Sorts categories by ascending display order: 2 against 5 gives -3, so 2 comes first.
 */
public final class CategoryDisplayOrderComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((MenuCategory) obj).getDisplayOrder() - ((MenuCategory) obj2).getDisplayOrder();
    }
}
