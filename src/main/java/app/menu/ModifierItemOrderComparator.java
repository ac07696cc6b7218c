/*
 * Sorts modifier items by attribute display order, lowest first; for orders 4 and 4 it returns
 * zero.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemOrderComparator implements Comparator<ModifierItem> {
    public final int compare(ModifierItem first, ModifierItem second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
