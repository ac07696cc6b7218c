// Stand-in for the Play services task library's concrete task.
package n9;

public final class y_2 extends l_2 {
}
