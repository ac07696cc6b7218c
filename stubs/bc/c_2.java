// Stand-in for the crash reporter's disabled breadcrumb source: handlers go nowhere.
package bc;

public final class c_2 implements b_2 {
    @Override
    public void e(a_2 handler) {
    }
}
