package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

/**
 * Sorts allergens by ascending attribute display order; 1 against 4 gives -3, so 1 comes first.
 */
public final class AllergenAttributesComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((Allergen) obj).getAttributes().getDisplayOrder() - ((Allergen) obj2).getAttributes().getDisplayOrder();
    }
}
