// Stand-in for the Play services API exception, carrying its status.
package f8;

public class b_2 extends Exception {
    public final Status q;

    public b_2(int statusCode) {
        super("Status " + statusCode);
        q = new Status(statusCode);
    }

    public static final class Status {
        public final int r;

        Status(int code) {
            r = code;
        }
    }
}
