// Stand-in for the crash reporter's breadcrumb handler.
package bc;

public interface a_2 {
}
