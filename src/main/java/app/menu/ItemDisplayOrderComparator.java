/*
 * Orders menu items by their getDisplayOrder value, ascending; items with equal orders compare as
 * zero.
 */
package app.menu;

import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class ItemDisplayOrderComparator implements Comparator<MenuItem> {
    public final int compare(MenuItem first, MenuItem second) {
        return first.getDisplayOrder() - second.getDisplayOrder();
    }
}
