// Stand-in for the Facebook SDK's graph request.
package c6;

import org.json.JSONObject;

public final class a0_2 {
    /** Callback with the requested user. */
    public interface d_2 {
        void a(JSONObject user);
    }
}
