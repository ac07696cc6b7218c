// Stand-in for the crash reporter's native component.
package zb;

public interface a_2 {
}
