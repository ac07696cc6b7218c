// Stand-in for the crash reporter's breadcrumb source, which takes handlers.
package bc;

public interface b_2 {
    void e(a_2 handler);
}
