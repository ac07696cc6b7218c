/*
 * Sorts allergens by the display order in their attributes, lowest first, by subtracting the
 * second value from the first.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenAttributesComparator implements Comparator<Allergen> {
    public final int compare(Allergen first, Allergen second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
