// Stand-in for the remote config library's entry point.
package ee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    /** The A/B store, or null. */
    public final ob.b_2 a;
    /** The activated configs. */
    public final fe.b_2 c;

    public b_2(ob.b_2 abt, fe.b_2 activated) {
        a = abt;
        c = activated;
    }

    /** Each experiment object as a map of its string values. */
    public static List<Map<String, String>> e(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
