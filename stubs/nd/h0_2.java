// Stand-in for the messaging library's in-app service connection.
package nd;

public final class h0_2 {
    /** A bind request; its task completes when it finishes. */
    public static final class a_2 {
        public final n9.m_2 task = new n9.m_2();

        public void a() {
            task.d(null);
        }
    }
}
