/*
 * Dispatches many unrelated listener callbacks through one class holding a target and an integer
 * kind. Each interface method casts target to the type it needs and forwards the event, for
 * example SMS messages to the auth fragment's verify-code dialog, provider availability to
 * Crashlytics or other deferred consumers, activation results to ABT experiment state, and
 * map-loaded events to the order type fragment. Both fields are final and set once, so an instance
 * serves one call site for its whole life. A caller must register it only for interfaces whose
 * method matches the target it supplied.
 */
package app.callbacks;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import adapters.ItemsAdapter;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerKt;
import com.skylinedynamics.account.adapters.AccountDeleteSavedCardsAdapter;
import com.skylinedynamics.account.views.AccountActivity;
import com.skylinedynamics.auth.views.AuthFragment;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.menu.views.MenuItemFragment;
import com.skylinedynamics.order.views.OrderTypeFragment;
import com.skylinedynamics.splash.SplashActivity;
import com.skylinedynamics.subscription.branch.PickupBranchActivity;
import com.skylinedynamics.verification.views.VerifyCodeDialogFragment;

import core.AppContext;
import core.LanguageManager;
import core.MapStyleHelper;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import nd.h0_2;

import org.json.JSONArray;
import org.json.JSONException;

import app.callbacks.m_2;

import splash.SplashPresenter;

import util.AssetUtils;
import core.Logger;

import xa.x0_2;

/**
 * One callback object for many listener interfaces; {@link #kind} tells which call site created it.
 */
public final class SwitchingCallback
        implements SynchronizationGuard.CriticalSection, bc.b_2, Deferred.DeferredHandler, OnSuccessListener,
        OnCompleteListener<Object>, Continuation, androidx.activity.result.ActivityResultCallback,
        AccountDeleteSavedCardsAdapter.Listener, SegmentedButtonGroup.OnPositionChangedListener, ItemsAdapter.Listener,
        GoogleMap.OnMapLoadedCallback, ll.b_2 {
    /**
     * Only onActivityResult, handle and onComplete branch on kind. Every other method casts target
     * to one fixed type, so a target of another type fails with ClassCastException when that method
     * runs.
     */
    public final int kind;
    /**
     * Receiver whose runtime type must match the cast in the method that runs, and for the
     * branching methods the cast chosen by kind.
     */
    public final Object target;

    public SwitchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        SplashPresenter splashPresenter = (SplashPresenter) this.target;
        Throwable error = (Throwable) obj;
        // The error is logged but not rethrown; the only recovery is loading translations from
        // assets when preferences hold none.
        Logger.log(error.toString());
        // Fall back to the bundled translations when none were stored yet
        if (AppContext.getInstance().preferences.getString("Translations", null) == null) {
            SplashActivity splashActivity = (SplashActivity) splashPresenter.view;
            // Throws NullPointerException if the presenter has no view, before any asset is read.
            Objects.requireNonNull(splashActivity);
            splashPresenter.setTranslations(AssetUtils.loadJson(splashActivity, "translations.json").toString());
        }
    }

    @Override
    public final void onPositionChanged(int position) {
        MenuItemFragment menuItemFragment = (MenuItemFragment) this.target;
        // The segment order is mirrored in right-to-left layouts
        if (position == 0) {
            // Both positions do nothing unless optionToggleEnabled is set. Position 0 selects
            // false left to right and true right to left, position 1 the reverse, and any other
            // position is ignored.
            if (menuItemFragment.optionToggleEnabled) {
                if (!LanguageManager.getInstance().isRtl()) {
                    menuItemFragment.selectOption(false);
                    return;
                }
                menuItemFragment.selectOption(true);
                return;
            }
            return;
        }
        if (position == 1 && menuItemFragment.optionToggleEnabled) {
            if (LanguageManager.getInstance().isRtl()) {
                menuItemFragment.selectOption(false);
                return;
            }
            menuItemFragment.selectOption(true);
        }
    }

    @Override
    public final void e(bc.a_2 handler) {
        yb.a_2 proxy = (yb.a_2) this.target;
        synchronized (proxy) {
            // The handler is always passed to the current delegate b under the proxy's monitor;
            // while b is a bc.c_2 it is also added to list c first.
            if (proxy.b instanceof bc.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.e(handler);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            // Kinds 8 and 9 forward the raw result unchanged; every other kind treats target as an
            // AuthFragment and reads an SMS message from the result's data.
            case 8:
                CameraActivity.a2((CameraActivity) this.target, (androidx.activity.result.ActivityResult) obj);
                return;
            case 9:
                ImagePickerKt.b((Function1) this.target, (androidx.activity.result.ActivityResult) obj);
                return;
            default:
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                AuthFragment authFragment = (AuthFragment) this.target;
                if (result != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        try {
                            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                            if (message != null) {
                                // Builds a pattern for a standalone run of exactly the configured
                                // OTP length of digits. With length 6 it is \b\d{6}\b, which
                                // matches 123456 in "Code 123456" but nothing inside 1234567.
                                String format = String.format("\\b\\d{%s}\\b", String.valueOf(AppContext.getInstance().getSettings().getOtpLength()));
                                Matcher matcher = Pattern.compile(format).matcher(message);
                                // The loop keeps the last match, so "Use 1111 or 2222" with length
                                // 4 yields 2222; with no match the empty code is still passed to
                                // the dialog.
                                String code = "";
                                while (true) {
                                    if (!matcher.find()) {
                                        break;
                                    }
                                    code = matcher.group(0);
                                }
                                VerifyCodeDialogFragment verifyCodeDialogFragment = authFragment.verifyCodeDialog;
                                // Without a dialog, the code is dropped silently.
                                if (verifyCodeDialogFragment != null) {
                                    verifyCodeDialogFragment.setOtpCode(code);
                                    return;
                                }
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void handle(Provider provider) {
        switch (this.kind) {
            case 2:
                zb.c_2 crashlytics = (zb.c_2) this.target;
                // The message appears only when debug logging is on for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable) null);
                }
                // Stores the provided instance in field b of the target; provider.get is called
                // once.
                crashlytics.b.set((zb.a_2) provider.get());
                return;
            default:
                // Every kind other than 2 treats target as wc.b_2.
                wc.b_2 source = (wc.b_2) this.target;
                synchronized (source) {
                    source.s = (wb.a_2) provider.get();
                    // Re-entering a monitor the thread already holds does not block in Java. u is
                    // incremented before the listener t, if set, receives e0().
                    synchronized (source) {
                        source.u++;
                        ed.j_2<wc.c_2> listener = source.t;
                        if (listener != null) {
                            listener.a(source.e0());
                        }
                    }
                    // c() on the new instance runs after the listener is notified, still under the
                    // target's lock.
                    source.s.c();
                }
                return;
        }
    }

    @Override
    public final Object execute() {
        ((m_2) this.target).i.b();
        // Runs b() on field i of the target; the critical section yields no value.
        return null;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        // Kind 5 calls a() on the target, kind 10 treats it as AccountActivity, and every other
        // kind treats it as PickupBranchActivity.
        if (this.kind == 5) {
            h0_2.a_2 request = (h0_2.a_2) this.target;
            request.a();
        } else if (this.kind != 10) {
            PickupBranchActivity pickupBranchActivity = (PickupBranchActivity) this.target;
            try {
                // If getResult throws f8.b_2, requestLocation is skipped.
                task.getResult(f8.b_2.class);
                pickupBranchActivity.requestLocation();
            } catch (f8.b_2 e) {
                e.printStackTrace();
                // Only a status that requires resolution leads to the cast and call below. A
                // failed cast is not caught here.
                if (e.q.r == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        f8.h_2 resolvable = (f8.h_2) e;
                        resolvable.a(pickupBranchActivity);
                    } catch (IntentSender.SendIntentException sendException) {
                        sendException.printStackTrace();
                    }
                }
            }
        } else {
            AccountActivity accountActivity = (AccountActivity) this.target;
            // Rewards load only while the show_revel_rewards flag is enabled; the task's own
            // outcome is not inspected.
            if (accountActivity.featureFlags.isEnabled("show_revel_rewards")) {
                accountActivity.presenter.loadRevelRewards();
            }
        }
    }

    @Override
    public final void onMapLoaded() {
        OrderTypeFragment orderTypeFragment = (OrderTypeFragment) this.target;
        d9.a_2 googleMap = orderTypeFragment.googleMap;
        // Passes a fixed LatLng and the value 15.0f through x0_2.r to b on the map before setUpMap
        // runs.
        googleMap.b(x0_2.r(new LatLng(24.7193534d, 46.4861749d), 15.0f));
        orderTypeFragment.setUpMap();
        try {
            // A host that is not a BaseActivity, or a failure while styling, is printed and
            // ignored; a detached fragment with a null activity skips styling.
            BaseActivity baseActivity = (BaseActivity) orderTypeFragment.getActivity();
            if (baseActivity != null) {
                d9.a_2 styledMap = orderTypeFragment.googleMap;
                styledMap.i(MapStyleHelper.getMapStyle(baseActivity, 255));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Forwards the Boolean result, together with the manager, to RemoteConfigManager.a.
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override
    public final Object then(Task task) {
        ee.b_2 remoteConfig = (ee.b_2) this.target;
        // A failed task returns FALSE without touching the cache, storage or experiments.
        if (task.isSuccessful()) {
            fe.b_2 activatedCache = remoteConfig.c;
            synchronized (activatedCache) {
                // Replaces the cached task c with a completed null result, then deletes the file
                // named b, each under its own object's lock.
                activatedCache.c = Tasks.forResult(null);
            }
            fe.f_2 storage = activatedCache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            // Experiments are pushed only when the result and field a are both non-null; parse or
            // update failures are logged and TRUE is still returned.
            if (task.getResult() != null) {
                JSONArray experiments = ((fe.c_2) task.getResult()).d;
                if (remoteConfig.a != null) {
                    try {
                        remoteConfig.a.c(ee.b_2.e(experiments));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (ob.a_2 e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
