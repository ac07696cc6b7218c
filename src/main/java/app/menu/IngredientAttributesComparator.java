package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

/**
 * Sorts ingredients by ascending attribute display order, so lower values come first.
 */
public final class IngredientAttributesComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ((Ingredient) obj).getAttributes().getDisplayOrder() - ((Ingredient) obj2).getAttributes().getDisplayOrder();
    }
}
