/*
 * Launcher activity: it sets the splash layout, then starts a SplashPresenter with this activity
 * as its view, and does nothing else itself.
 */
package com.skylinedynamics.splash;

import android.os.Bundle;

import com.doesandwich.android.R;
import com.skylinedynamics.base.BaseActivity;

import base.BaseView;
import splash.SplashPresenter;

/**
 * The launcher screen; it loads the translations.
 */
public class SplashActivity extends BaseActivity implements BaseView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        new SplashPresenter(this).start();
    }
}
