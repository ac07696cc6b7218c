// Stand-in for the Kotlin one-argument function.
package ym;

public interface l_2 {
    Object invoke(Object value);
}
