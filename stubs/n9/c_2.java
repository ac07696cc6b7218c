// Stand-in for the Play services task library's Continuation.
package n9;

public interface c_2 {
    Object then(l_2 task);
}
