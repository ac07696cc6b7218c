/*
 * Static guards that throw with fixed message formats when a value is null or uninitialized.
 */
package runtime;

import java.util.Objects;

/**
 * Null and initialization checks that the generated listener code calls.
 */
public final class Checks {
    /**
     * A null value throws NullPointerException whose message ends with the parameter name.
     */
    public static void requireParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Always throws; it never returns normally.
     */
    public static void failUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The message is the expression text followed by " must not be null".
     */
    public static void requireExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Null-safe: two nulls are equal, and one null is not.
     */
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
