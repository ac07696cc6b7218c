// Stand-in for the internal auth provider.
package wb;

public interface a_2 {
    /** The signed-in user's id, or null. */
    String a();

    /** Starts listening for token changes. */
    void c();
}
