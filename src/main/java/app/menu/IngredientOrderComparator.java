package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

/**
 * Sorts ingredients by ascending attribute display order; 3 against 8 gives -5, so 3 comes first.
 */
public final class IngredientOrderComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((Ingredient) obj).getAttributes().getDisplayOrder() - ((Ingredient) obj2).getAttributes().getDisplayOrder();
    }
}
