// Stand-in for the Firebase components' deferred dependency.
package hd;

public interface a_2 {
    /** Told when the dependency becomes available. */
    interface a_3 {
        void c(b_2 provider);
    }
}
