// Stand-in for the remote config library's fetch throttled exception.
package ee;

public final class e_2 extends Exception {
}
