// Stand-in for the value a Firebase task completes with.
package cc;

public final class x_2 {
}
