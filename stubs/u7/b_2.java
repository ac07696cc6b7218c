// Stand-in for the transport runtime's synchronization guard.
package u7;

public interface b_2 {
    /** A critical section run under the guard. */
    interface a_2 {
        Object execute();
    }
}
