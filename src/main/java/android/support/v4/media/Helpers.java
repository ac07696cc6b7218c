/*
 * Static helpers for string building, hash chaining and counting a menu item's sizes.
 */
package android.support.v4.media;

import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

/**
 * The app's string, hash and size helpers.
 */
public final class Helpers {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Adds the value's hashCode before multiplying: hash 1, hashCode 2, multiplier 31 gives (1 +
     * 2) × 31 = 93; int overflow wraps.
     */
    public static int hashStep(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int sizeCount(MenuItem menuItem) {
        return menuItem.getSizes().size();
    }
}
