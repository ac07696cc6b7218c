// Stand-in for the reactive library's consumer.
package ll;

public interface b_2 {
    void accept(Object value);
}
