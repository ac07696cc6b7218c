// Stand-in for the Play services task library's completion listener.
package n9;

public interface h_2 {
    void onComplete(l_2 task);
}
