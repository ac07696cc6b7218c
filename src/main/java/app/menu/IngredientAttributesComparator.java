/*
 * Orders ingredients by the display order inside their attributes, lowest first; equal orders give
 * zero and count as equal.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientAttributesComparator implements Comparator<Ingredient> {
    public final int compare(Ingredient first, Ingredient second) {
        return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
    }
}
