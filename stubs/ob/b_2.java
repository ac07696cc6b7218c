// Stand-in for the A/B testing library's experiment store.
package ob;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class b_2 {
    public final List<Map<String, String>> experiments = new ArrayList<>();

    /** Replaces all experiments; each needs an experimentId. */
    public void c(List<Map<String, String>> replacement) throws a_2 {
        for (Map<String, String> experiment : replacement) {
            if (!experiment.containsKey("experimentId")) {
                throw new a_2("Experiment without experimentId");
            }
        }
        experiments.clear();
        experiments.addAll(replacement);
    }
}
