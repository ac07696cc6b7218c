/*
 * Gives each screen built on it three shared services. Every dialog shown through show is tracked
 * in a list that dismissDialogs and onDestroy empty. Content set through either setContentView,
 * and every fragment view, nested ones included, is passed to EventTracker.hookListeners. A bus
 * listener is registered from onCreate to onDestroy and toasts the menu item name of each cart
 * update.
 */
package com.skylinedynamics.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.interaction.EventTracker;
import core.CartUpdateTask;
import events.EventBus;

/**
 * Base of every screen: shows and dismisses its dialogs, records the interactions of its content
 * and its fragments' views (hooked once each fragment has set its listeners in onViewCreated) and
 * receives the bus events.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Dialogs shown through show, so they can all be dismissed at once; dismissDialogs clears it.
     */
    private final List<Dialog> dialogs = new ArrayList<>();

    /** Otto finds subscribers on the registered object's own class, so every screen uses this one. */
    private final Object busListener = new Object() {
        @Subscribe
        public void onCartUpdate(CartUpdateTask update) {
            // Shows the updated menu item's name.
            Toast.makeText(BaseActivity.this, update.menuItem.getAttributes().getName(), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life, so events arrive even while it is in the
        // background.
        EventBus.getInstance().getBus().register(busListener);
        // The true argument makes the callbacks recursive, so views of child fragments are hooked
        // as well.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                EventTracker.instance.hookListeners(v);
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no event reaches a screen being destroyed; dialogs are dismissed
        // before super.onDestroy so they do not outlive their window.
        EventBus.getInstance().getBus().unregister(busListener);
        dismissDialogs();
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super has installed the layout, so the content root already holds the new
        // views; views added later are not hooked by this call.
        EventTracker.instance.hookListeners(findViewById(android.R.id.content));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        EventTracker.instance.hookListeners(findViewById(android.R.id.content));
    }

    public void showLoadingDialog() {
        // Not cancelable, so the user cannot close it; it stays until dismissDialogs runs.
        show(new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create());
    }

    public void showAlertDialog(String title, String message) {
        show(new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).create());
    }

    public void showError(String message) {
        // Errors show as an alert with an empty title.
        showAlertDialog("", message);
    }

    public void dismissDialogs() {
        // The OK button closes an alert without removing it from the list, so the list can hold
        // dialogs that are already closed; each is dismissed here anyway.
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        dialogs.clear();
    }

    private void show(Dialog dialog) {
        // Every dialog this class shows passes through here, which is what lets dismissDialogs
        // reach all of them.
        dialogs.add(dialog);
        dialog.show();
    }
}
