// Stand-in for the database's auth credentials provider.
package wc;

public final class b_2 {
    public wb.a_2 s;
    public ed.j_2<c_2> t;
    /** Counts auth provider changes. */
    public int u;

    /** The current user, from the auth provider. */
    public c_2 e0() {
        return new c_2(s.a());
    }
}
