// Stand-in for the Facebook SDK's graph request, a sign-in service: a plain stand-in. The "me"
// request answers from the account signed in on the device (see LoginManager).
package c6;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class a0_2 {
    /** Callback with the requested user. */
    public interface d_2 {
        void a(JSONObject user);
    }

    private final String token;
    private final d_2 callback;

    public a0_2(String token, d_2 callback) {
        this.token = token;
        this.callback = callback;
    }

    /** Answers on the main thread with the profile of the account the token is for, else null. */
    public void executeAsync() {
        JSONObject account = LoginManager.account();
        JSONObject user = account != null && token.equals(account.remove("token")) ? account : null;
        new Handler(Looper.getMainLooper()).post(() -> callback.a(user));
    }
}
