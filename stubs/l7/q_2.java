// Stand-in for the transport runtime's transport context (compared by identity).
package l7;

public final class q_2 {
}
