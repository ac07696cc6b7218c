package android.support.v4.media;

import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

/**
 * The app's string, hash and size helpers.
 */
public final class c_2 {
    public static StringBuilder j(String start) {
        return new StringBuilder(start);
    }

    public static int c(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int b(MenuItem menuItem) {
        return menuItem.getSizes().size();
    }
}
