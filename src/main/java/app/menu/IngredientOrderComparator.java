/*
 * Sorts ingredients ascending by attribute display order: for orders 5 and 2 the result is 3, so
 * the second goes first.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientOrderComparator implements Comparator<Ingredient> {
    public final int compare(Ingredient first, Ingredient second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
