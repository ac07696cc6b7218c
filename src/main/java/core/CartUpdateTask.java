package core;

import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

import events.EventBus;

/**
 * Posted on the bus after an item is added to the cart.
 */
public final class CartUpdateTask {
    public final MenuItem menuItem;
    public final double price;

    public CartUpdateTask(EventBus bus, BaseActivity activity, MenuItem menuItem, double price) {
        this.menuItem = menuItem;
        this.price = price;
    }
}
