// Stand-in for the Facebook SDK's login, a sign-in service: a plain stand-in. The account signed
// in on the device is the "facebook.account" system property, a JSON object of its profile with
// its access token ("token"); with none the login is cancelled.
package c6;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginManager {
    public interface Callback {
        void onSuccess(String token);
    }

    /** Logs in with the device's account and hands its access token to callback. */
    public static void logIn(Callback callback) {
        JSONObject account = account();
        if (account != null) {
            callback.onSuccess(account.optString("token"));
        }
    }

    static JSONObject account() {
        String json = System.getProperty("facebook.account");
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
