package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

/**
 * Sorts categories by ascending attribute display order, so lower values come first.
 */
public final class CategoryAttributesComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((MenuCategory) obj).getAttributes().getDisplayOrder() - ((MenuCategory) obj2).getAttributes().getDisplayOrder();
    }
}
