/*
 * Adapts pairs of objects to several listener and callback interfaces. The constructor stores two
 * untyped values, and each interface method casts first and second to the types it needs before
 * acting on them. The methods share no state beyond those two final fields, so an instance is only
 * usable for the method whose casts match what its creator passed; any other method fails with
 * ClassCastException at its first cast. Results flow back only through the stored objects, such as
 * a payment activity, an auth fragment, a task completion source or a menu item fragment.
 */
package app.callbacks;

import android.app.Activity;
import android.support.v4.media.Helpers;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuView;

import auth.AuthPresenter;

import c6.a0_2;

import cc.x_2;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.datepicker.MenuItemSizes;
import com.skylinedynamics.auth.views.AuthFragment;
import com.skylinedynamics.menu.views.MenuItemFragment;
import com.skylinedynamics.payment.views.PaymentActivity;
import com.skylinedynamics.solosdk.api.models.objects.Loyalty;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;
import com.skylinedynamics.solosdk.api.models.objects.ModifierGroup;

import core.AppContext;
import core.LanguageManager;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import runnables.SwitchingRunnable;

import app.callbacks.m_2;

/**
 * Six interfaces are served by six methods, and no stored tag picks among them; the caller decides
 * which method is reached.
 */
public final class ParameterizedCallback
        implements SynchronizationGuard.CriticalSection, i7.h_2, Continuation, a0_2.d_2,
        SegmentedButtonGroup.OnPositionChangedListener, ll.b_2 {
    /**
     * Receiver of the callback's work. Its runtime type must match the cast in whichever method
     * will be invoked, e.g. PaymentActivity for accept or AuthFragment for a.
     */
    public final Object first;

    /**
     * Payload paired with first, such as the Loyalty, token String, result, Date or MenuItem that
     * the matching method reads.
     */
    public final Object second;

    public ParameterizedCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        Activity paymentActivity = (PaymentActivity) this.first;
        Loyalty loyalty = (Loyalty) this.second;
        // Runs a SwitchingRunnable on the activity's UI thread, passing obj cast to String, the
        // loyalty, and the constant 11 as its last argument.
        paymentActivity.runOnUiThread(new SwitchingRunnable(paymentActivity, (String) obj, loyalty, 11));
    }

    @Override
    public final Object execute() {
        m_2 uploader = (m_2) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        // Delegates to G0 on the c field of first, passing the transport context, and returns
        // whatever that call returns unchanged.
        return uploader.c.G0(transportContext);
    }

    @Override
    public final void a(JSONObject user) {
        AuthFragment authFragment = (AuthFragment) this.first;
        String token = (String) this.second;
        // A null user skips everything, including the error message.
        if (user != null) {
            // A user without an email, or one whose email cannot be read as a string, falls
            // through to the translated facebook_error message; only a successful sign-in call
            // returns early.
            if (user.has("email")) {
                try {
                    // getString can still throw after the loading dialog is up, in which case
                    // control reaches the error message below.
                    authFragment.showLoadingDialog();
                    AuthPresenter authPresenter = authFragment.authPresenter;
                    authPresenter.signInWithFacebook(user.getString("email"), token);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String message = AppContext.getInstance().getTranslations("facebook_error");
            authFragment.showError(message);
        }
    }

    @Override
    public final void c(Exception exc) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.first;
        x_2 result = (x_2) this.second;
        // A non-null exception fails the source; otherwise second is delivered as the result, and
        // it may itself be null.
        if (exc != null) {
            completionSource.setException(exc);
        } else {
            completionSource.setResult(result);
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.first;
        Date date = (Date) this.second;
        // Records the fetch outcome in preferences and returns the same task, so later
        // continuations still see its original result or failure.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
            // Each edit holds the lock object b of the metadata, so writers that use the same lock
            // do not interleave; on success the status -1 and the time from second go into a
            // single edit.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception error = task.getException();
            if (error != null) {
                // ee.e_2 failures are stored as status 2 and every other exception as status 1; a
                // failed task with no exception writes nothing.
                if (error instanceof ee.e_2) {
                    com.google.firebase.remoteconfig.internal.b_2 throttledMetadata = fetchHandler.g;
                    synchronized (throttledMetadata.b) {
                        throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 failedMetadata = fetchHandler.g;
                    synchronized (failedMetadata.b) {
                        failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override
    public final void onPositionChanged(int position) {
        String sizeId;
        MenuView menuView;
        MenuItemFragment menuItemFragment = (MenuItemFragment) this.first;
        MenuItem menuItem = (MenuItem) this.second;
        // Nothing happens, not even the toast, while size selection is disabled.
        if (menuItemFragment.sizeSelectionEnabled) {
            // selectionChanged is true only when a different segment is chosen. Reselecting the
            // current one leaves modifier selections untouched but still refreshes the adapter and
            // shows the toast.
            menuItemFragment.selectionChanged = menuItemFragment.selectedSizePosition != position;
            menuItemFragment.selectedSizePosition = position;
            Iterator<ModifierGroup> it = menuItem.getModifierGroups().iterator();
            while (it.hasNext()) {
                ModifierGroup group = it.next();
                // indexOf returns the first equal group, so if two groups compare equal, both use
                // the first group's index.
                int indexOf = menuItem.getModifierGroups().indexOf(group);
                if (menuItemFragment.selectionChanged) {
                    // Groups with a minimum of one and at least one item take this branch; each
                    // call passes the first modifier item while index walks every position.
                    if (group.getAttributes().getMinimum() == 1 && group.getModifierItems().size() >= 1) {
                        int size = group.getModifierItems().size();
                        for (int index = 0; index < size; index++) {
                            menuItemFragment.presenter.setModifierItemSelected(false, indexOf, group, index, group.getModifierItems().get(0));
                        }
                    } else {
                        int itemCount = group.getModifierItems().size();
                        for (int index = 0; index < itemCount; index++) {
                            menuItemFragment.presenter.setModifierItemSelected(false, indexOf, group, index, group.getModifierItems().get(index));
                        }
                    }
                    // After clearing, the first n items are marked selected, where n is the number
                    // of default modifiers; e.g. two defaults select items 0 and 1. If a group has
                    // fewer items than defaults, get throws IndexOutOfBoundsException.
                    int defaultCount = group.getDefaultModifiers().size();
                    for (int index = 0; index < defaultCount; index++) {
                        menuItemFragment.presenter.setModifierItemSelected(true, indexOf, group, index, group.getModifierItems().get(index));
                    }
                }
            }
            // Reset here so the flag does not carry into the next call.
            menuItemFragment.selectionChanged = false;
            RecyclerView.Adapter adapter = menuItemFragment.modifierAdapter;
            // Without an adapter, only the size id and toast are updated.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // In right-to-left layouts the segments are listed in reverse order
            if (!LanguageManager.getInstance().isRtl()) {
                // Left to right, the segment position is the size index directly, e.g. position 2
                // stores the id of size 2.
                menuItemFragment.selectedSizeId = MenuItemSizes.sizeAt(menuItem, position).getId();
                menuView = menuItemFragment.presenter;
                sizeId = MenuItemSizes.sizeAt(menuItem, position).getId();
            } else if (Helpers.sizeCount(menuItem) > 1) {
                // Right to left, with two sizes, position 0 maps to item 1 and position
                // 1 to item 0. Any other position returns without storing or toasting.
                if (Helpers.sizeCount(menuItem) == 2) {
                    if (position == 0) {
                        menuItemFragment.selectedSizeId = MenuItemSizes.sizeAt(menuItem, 1).getId();
                        menuView = menuItemFragment.presenter;
                        sizeId = MenuItemSizes.sizeAt(menuItem, 1).getId();
                    } else if (position == 1) {
                        menuItemFragment.selectedSizeId = MenuItemSizes.sizeAt(menuItem, 0).getId();
                        menuView = menuItemFragment.presenter;
                        sizeId = MenuItemSizes.sizeAt(menuItem, 0).getId();
                    } else {
                        return;
                    }
                } else if (Helpers.sizeCount(menuItem) == 3) {
                    // With three sizes, positions 0, 1 and 2 map to items 2, 1 and 0. Any
                    // other value returns early.
                    if (position == 0) {
                        menuItemFragment.selectedSizeId = MenuItemSizes.sizeAt(menuItem, 2).getId();
                        menuView = menuItemFragment.presenter;
                        sizeId = MenuItemSizes.sizeAt(menuItem, 2).getId();
                    } else if (position == 1) {
                        menuItemFragment.selectedSizeId = MenuItemSizes.sizeAt(menuItem, 1).getId();
                        menuView = menuItemFragment.presenter;
                        sizeId = MenuItemSizes.sizeAt(menuItem, 1).getId();
                    } else if (position == 2) {
                        menuItemFragment.selectedSizeId = MenuItemSizes.sizeAt(menuItem, 0).getId();
                        menuView = menuItemFragment.presenter;
                        sizeId = MenuItemSizes.sizeAt(menuItem, 0).getId();
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                // Right to left, with one size or none, position is used unmapped.
                menuItemFragment.selectedSizeId = MenuItemSizes.sizeAt(menuItem, position).getId();
                menuView = menuItemFragment.presenter;
                sizeId = MenuItemSizes.sizeAt(menuItem, position).getId();
            }
            // Reached only after one of the branches above stored selectedSizeId; the toast shows
            // that same size id.
            menuView.showToast(sizeId);
        }
    }
}
