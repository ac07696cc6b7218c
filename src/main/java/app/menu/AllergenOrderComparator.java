package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

/**
 * Sorts allergens by ascending attribute display order, so lower values come first.
 */
public final class AllergenOrderComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((Allergen) obj).getAttributes().getDisplayOrder() - ((Allergen) obj2).getAttributes().getDisplayOrder();
    }
}
