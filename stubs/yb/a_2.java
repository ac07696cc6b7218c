// Stand-in for the crash reporter's breadcrumb source proxy; c keeps handlers pending while b is disabled.
package yb;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public volatile bc.b_2 b;
    public final List<bc.a_2> c = new ArrayList<>();

    public a_2(bc.b_2 source) {
        b = source;
    }
}
