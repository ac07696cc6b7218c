package formatting;

/**
 * Ends a toString: appends the boolean value and the closing character.
 */
public final class ArgsStringFormatter {
    public static String format(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
