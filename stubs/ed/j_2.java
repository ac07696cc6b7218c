// Stand-in for the database's value listener.
package ed;

public interface j_2<T> {
    void a(T value);
}
