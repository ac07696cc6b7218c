// Stand-in for the Firebase components' provider.
package hd;

public interface b_2 {
    Object get();
}
