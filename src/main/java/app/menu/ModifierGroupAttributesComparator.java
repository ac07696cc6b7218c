package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

/**
 * Sorts modifier groups by ascending attribute display order; 6 against 2 gives 4, so 2 comes
 * first.
 */
public final class ModifierGroupAttributesComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((ModifierGroup) obj).getAttributes().getDisplayOrder() - ((ModifierGroup) obj2).getAttributes().getDisplayOrder();
    }
}
