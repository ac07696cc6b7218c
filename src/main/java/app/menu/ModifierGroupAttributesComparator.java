/*
 * Orders modifier groups by their attributes' display order, ascending, as first minus second, so
 * 2 and 9 give -7.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupAttributesComparator implements Comparator<ModifierGroup> {
    public final int compare(ModifierGroup first, ModifierGroup second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
