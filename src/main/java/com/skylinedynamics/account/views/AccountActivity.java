package com.skylinedynamics.account.views;

import android.os.Bundle;
import android.widget.TextView;

import com.doesandwich.android.R;
import com.skylinedynamics.account.presenters.AccountPresenter;
import com.skylinedynamics.base.BaseActivity;

import java.util.Collections;

import core.AppContext;

/**
 * Account screen with the rewards.
 */
public class AccountActivity extends BaseActivity {
    public final FeatureFlags featureFlags = new FeatureFlags();
    public final AccountPresenter presenter = new AccountPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity);
    }

    public void showRewards(String rewards) {
        ((TextView) findViewById(R.id.account_rewards)).setText(rewards);
    }

    /** The features switched on, stored as the string set "FeatureFlags". */
    public static final class FeatureFlags {
        public boolean isEnabled(String key) {
            return AppContext.getInstance().preferences.getStringSet("FeatureFlags", Collections.emptySet()).contains(key);
        }
    }
}
