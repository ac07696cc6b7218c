package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

/**
 * Sorts modifier groups by ascending attribute display order, so lower values come first.
 */
public final class ModifierGroupOrderComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((ModifierGroup) obj).getAttributes().getDisplayOrder() - ((ModifierGroup) obj2).getAttributes().getDisplayOrder();
    }
}
