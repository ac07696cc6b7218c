/*
 * Process-wide cart that appends one immutable Line per add call, in call order.
 */
package core;

import android.content.Context;

import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart: one line per add.
 */
public final class CartManager {
    /**
     * Single shared cart; its lines live as long as the process.
     */
    public static final CartManager adder = new CartManager();

    /**
     * Public and mutable, in add order.
     */
    public final List<Line> lines = new ArrayList<>();

    /**
     * Adding the same item twice gives two lines, not one line with a summed quantity.
     */
    public void add(Context context, MenuItem menuItem, MenuCategory menuCategory, double price, int quantity) {
        lines.add(new Line(menuItem, menuCategory, price, quantity));
    }

    public static final class Line {
        public final MenuItem menuItem;
        public final MenuCategory menuCategory;
        public final double price;
        public final int quantity;

        Line(MenuItem menuItem, MenuCategory menuCategory, double price, int quantity) {
            this.menuItem = menuItem;
            this.menuCategory = menuCategory;
            this.price = price;
            this.quantity = quantity;
        }
    }
}
