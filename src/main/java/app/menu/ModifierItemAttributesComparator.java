/*
 * Orders modifier items ascending by their attributes' display order; the sign of first minus
 * second decides placement.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemAttributesComparator implements Comparator<ModifierItem> {
    public final int compare(ModifierItem first, ModifierItem second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
