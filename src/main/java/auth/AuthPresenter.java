/*
 * Signs in by posting an email and token as a JSON object to the backend through a RequestTask,
 * with this presenter as the request's callback. Success stores the response's string form under
 * the "User" preference and dismisses the activity's dialogs. Failure logs the error, dismisses
 * the dialogs and shows the translated "an_error_occurred" text. Dialog and view work goes through
 * runOnUiThread, and requireActivity needs the fragment to be still attached when the reply
 * arrives.
 */
package auth;

import com.skylinedynamics.auth.views.AuthFragment;
import com.skylinedynamics.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import api.ApiCallback;
import core.AppContext;
import core.Logger;
import network.RequestTask;

/**
 * Signs the user in at the backend and stores the user ("User").
 */
public final class AuthPresenter implements ApiCallback {
    public final AuthFragment view;

    public AuthPresenter(AuthFragment view) {
        this.view = view;
    }

    /** Signs in with the Facebook account's email and access token. */
    public void signInWithFacebook(String email, String token) {
        Map<String, String> account = new HashMap<>();
        account.put("email", email);
        account.put("token", token);
        new RequestTask("POST", "auth/facebook", new JSONObject(account), this).execute();
    }

    @Override
    public void onSuccess(Object user) {
        AppContext.getInstance().preferences.edit().putString("User", user.toString()).apply();
        BaseActivity activity = (BaseActivity) view.requireActivity();
        activity.runOnUiThread(activity::dismissDialogs);
    }

    @Override
    public void onError(Object error) {
        Logger.log(String.valueOf(error));
        BaseActivity activity = (BaseActivity) view.requireActivity();
        activity.runOnUiThread(() -> {
            activity.dismissDialogs();
            view.showError(AppContext.getInstance().getTranslations("an_error_occurred"));
        });
    }
}
