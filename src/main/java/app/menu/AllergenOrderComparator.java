/*
 * Orders allergens ascending by attribute display order; for orders 3 and 7 it returns -4.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenOrderComparator implements Comparator<Allergen> {
    public final int compare(Allergen first, Allergen second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
