package strings;

/**
 * Ends a toString: appends the int value and the closing character.
 */
public final class StringFormatter {
    public static String format(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
