package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

/**
 * Sorts modifier items by ascending attribute display order; 5 against 1 gives 4, so 1 comes
 * first.
 */
public final class ModifierItemOrderComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((ModifierItem) obj).getAttributes().getDisplayOrder() - ((ModifierItem) obj2).getAttributes().getDisplayOrder();
    }
}
