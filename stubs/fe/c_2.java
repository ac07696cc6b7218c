// Stand-in for the remote config library's config container.
package fe;

import org.json.JSONArray;

public final class c_2 {
    /** The A/B experiments. */
    public final JSONArray d;

    public c_2(JSONArray experiments) {
        d = experiments;
    }
}
