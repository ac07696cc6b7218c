// Stand-in for the Play services task library's success listener.
package n9;

public interface f_2 {
    void onSuccess(Object result);
}
