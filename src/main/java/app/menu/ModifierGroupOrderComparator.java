/*
 * Sorts modifier groups lowest attribute display order first; equal orders return zero and count
 * as equal.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupOrderComparator implements Comparator<ModifierGroup> {
    public final int compare(ModifierGroup first, ModifierGroup second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
