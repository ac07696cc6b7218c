/*
 * Compares modifier groups by attribute display order as a difference: 8 versus 3 returns 5,
 * placing the first later.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupSortComparator implements Comparator<ModifierGroup> {
    public final int compare(ModifierGroup first, ModifierGroup second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
