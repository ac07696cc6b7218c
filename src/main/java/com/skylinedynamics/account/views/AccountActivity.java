/*
 * Account screen that requests the feature flags on creation, stores the returned names in shared
 * preferences and then completes flagsStored, whose listener is a SwitchingCallback of kind 10
 * bound to this activity. FeatureFlags reads the same preference set back, so isEnabled reflects a
 * fetch only once onSuccess has applied it. The presenter uses showRewards to hand the rewards
 * text back to this screen.
 */
package com.skylinedynamics.account.views;

import android.os.Bundle;
import android.widget.TextView;

import com.doesandwich.android.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.skylinedynamics.account.presenters.AccountPresenter;
import com.skylinedynamics.base.BaseActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiCallback;
import app.callbacks.SwitchingCallback;
import core.AppContext;
import core.Logger;
import network.RequestTask;

/**
 * Account screen with the rewards.
 */
public class AccountActivity extends BaseActivity implements ApiCallback {
    public final FeatureFlags featureFlags = new FeatureFlags();
    public final AccountPresenter presenter = new AccountPresenter(this);
    /**
     * Completed by onSuccess after the flags are saved; a TaskCompletionSource accepts setResult
     * only once, and a second call throws.
     */
    private final TaskCompletionSource<Object> flagsStored = new TaskCompletionSource<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity);
        // Registered before the request starts so the kind-10 callback runs once the flags are
        // stored; since onError never completes the task, a failed fetch never triggers it.
        flagsStored.getTask().addOnCompleteListener(new SwitchingCallback(this, 10));
        new RequestTask("GET", "feature_flags", null, this).execute();
    }

    /** Stores the enabled flag names as "FeatureFlags". */
    @Override
    public void onSuccess(Object response) {
        JSONArray names = ((JSONObject) response).optJSONArray("data");
        Set<String> flags = new HashSet<>();
        for (int i = 0; i < names.length(); i++) {
            flags.add(names.optString(i));
        }
        // The whole set is replaced, so flags missing from the response are turned off. apply
        // updates the in-memory preferences at once, so isEnabled sees the new set right away.
        AppContext.getInstance().preferences.edit().putStringSet("FeatureFlags", flags).apply();
        flagsStored.setResult(null);
    }

    @Override
    public void onError(Object error) {
        // Failures are only logged: the earlier stored flags remain, and flagsStored stays
        // incomplete.
        Logger.log(String.valueOf(error));
    }

    public void showRewards(String rewards) {
        ((TextView) findViewById(R.id.account_rewards)).setText(rewards);
    }

    /** The features switched on, stored as the string set "FeatureFlags". */
    public static final class FeatureFlags {
        public boolean isEnabled(String key) {
            // With no stored set every key reads as off.
            return AppContext.getInstance().preferences.getStringSet("FeatureFlags", Collections.emptySet()).contains(key);
        }
    }
}
