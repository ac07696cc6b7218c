// Stand-in for the Play services task library's TaskCompletionSource.
package n9;

public final class m_2 {
    public final y_2 a = new y_2();

    public void c(Exception e) {
        a.exception = e;
        a.finish();
    }

    public void d(Object result) {
        a.result = result;
        a.finish();
    }
}
