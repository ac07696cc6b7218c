// Stand-in for the obfuscated runtime exception that an unmatched status subtype throws.
package ab;

public final class p extends RuntimeException {
    public p(int code) {
        super("No branch matched (" + code + ")");
    }
}
