// Stand-in for the Play services task library's Tasks helper.
package n9;

public final class o_2 {
    /** A task already completed with {@code result}. */
    public static l_2 e(Object result) {
        m_2 source = new m_2();
        source.d(result);
        return source.a;
    }
}
