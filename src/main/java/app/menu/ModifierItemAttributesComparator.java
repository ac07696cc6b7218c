package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

/**
 * Sorts modifier items by ascending attribute display order, so lower values come first.
 */
public final class ModifierItemAttributesComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((ModifierItem) obj).getAttributes().getDisplayOrder() - ((ModifierItem) obj2).getAttributes().getDisplayOrder();
    }
}
