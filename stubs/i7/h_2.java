// Stand-in for a Firebase completion listener told of a failure (null on success).
package i7;

public interface h_2 {
    void c(Exception e);
}
