/*
 * Fetches the rewards with a GET on "rewards" and reports to the given AccountActivity. Results
 * arrive through the ApiCallback methods, and each one hands its outcome to the activity through
 * runOnUiThread, so these callbacks need not run on the main thread themselves.
 */
package com.skylinedynamics.account.presenters;

import com.skylinedynamics.account.views.AccountActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiCallback;
import core.AppContext;
import core.Logger;
import network.RequestTask;

/**
 * Loads the account's rewards.
 */
public final class AccountPresenter implements ApiCallback {
    public final AccountActivity view;

    public AccountPresenter(AccountActivity view) {
        this.view = view;
    }

    /**
     * Each call starts a new request; the outcome comes back through onSuccess or onError.
     */
    public void loadRevelRewards() {
        new RequestTask("GET", "rewards", null, this).execute();
    }

    /** Shows the rewards' names, one a line. */
    @Override
    public void onSuccess(Object response) {
        // Expects data to be an array whose elements each carry attributes; a missing name appends
        // an empty line.
        JSONArray rewards = ((JSONObject) response).optJSONArray("data");
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rewards.length(); i++) {
            names.append(rewards.optJSONObject(i).optJSONObject("attributes").optString("name")).append('\n');
        }
        // trim drops the final newline, so rewards A and B show as "A\nB".
        view.runOnUiThread(() -> view.showRewards(names.toString().trim()));
    }

    @Override
    public void onError(Object error) {
        Logger.log(String.valueOf(error));
        // The raw error goes only to the log; the user sees the translated generic message.
        view.runOnUiThread(() -> view.showError(AppContext.getInstance().getTranslations("an_error_occurred")));
    }
}
