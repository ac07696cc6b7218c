/*
 * Screen tests built on `Backend`: each one hosts a fragment in a fresh `BaseActivity` or starts
 * an activity, drives it with clicks, broadcasts, activity results or simulated locations, then
 * calls `run()` to let background work and UI callbacks settle. Results are read from dialogs,
 * toasts, view text and the shared preferences. Some tests add handlers to the local server to
 * change what the backend returns.
 */
package com.skylinedynamics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.location.*;
import android.provider.Settings;
import android.view.*;
import androidx.fragment.app.Fragment;
import app.callbacks.*;
import com.doesandwich.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.skylinedynamics.account.views.AccountActivity;
import com.skylinedynamics.auth.views.AuthFragment;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.concepts.views.ConceptsActivity;
import com.skylinedynamics.order.views.OrderTypeFragment;
import com.skylinedynamics.payment.views.PaymentActivity;
import com.skylinedynamics.subscription.branch.PickupBranchActivity;
import core.AppContext;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class ScreensTest extends Backend {
    static <F extends Fragment> F host(F f) {
        // `commitNow` attaches the fragment synchronously, so its view exists as soon as `host`
        // returns.
        start(BaseActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    static <A extends Activity> A start(Class<A> type) {
        // `setup()` takes the activity through create, start and resume, so its views are ready.
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void facebookSignIn() throws Exception {
        server.createContext("/auth/facebook", x -> {
            // A length of 0 means a chunked response; the handler echoes the request body, so the
            // saved user below holds exactly what the app sent.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(x.getRequestBody().readAllBytes());
            x.close();
        });
        View facebook = host(new AuthFragment()).requireView().findViewById(R.id.auth_facebook);
        // With no account property set, the click ends with no dialog shown.
        System.clearProperty("facebook.account");
        facebook.performClick();
        run();
        assertNull(ShadowDialog.getLatestDialog());
        // The error dialog text comes from the "facebook_error" key in the translations
        // preference, shown when the account has a token but no email.
        prefs.edit().putString("Translations", "{\"facebook_error\":\"FB failed\"}").apply();
        System.setProperty("facebook.account", "{\"token\":\"t\"}");
        facebook.performClick();
        run();
        assertEquals("FB failed", text(ShadowDialog.getLatestDialog().getWindow(), android.R.id.message));
        System.setProperty("facebook.account", "{\"token\":\"t\",\"email\":\"a@b.c\"}");
        facebook.performClick();
        run();
        Dialog loading = ShadowDialog.getLatestDialog();
        // After one `run()` the loading dialog is still showing; the next `run()` saves the user
        // and dismisses it.
        assertTrue(loading.isShowing());
        run();
        JSONObject user = new JSONObject(prefs.getString("User", null));
        assertEquals("a@b.c t", user.get("email") + " " + user.get("token"));
        assertFalse(loading.isShowing());
    }

    void sms(AuthFragment f, String message) {
        // Simulates the SMS retriever broadcast with a consent intent, which the fragment launches
        // for a result.
        f.requireContext().sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", new Intent()));
        run();
        ShadowActivity a = shadowOf(f.requireActivity());
        Intent consent = a.getNextStartedActivityForResult().intent;
        // Exactly one consent launch per broadcast.
        assertNull(a.getNextStartedActivityForResult());
        // -1 is `RESULT_OK`; the message extra carries the SMS text the fragment parses.
        a.receiveResult(consent, -1,
                new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message));
    }

    @Test
    public void smsCode() {
        prefs.edit().putString("Settings", "{\"otp_length\":4}").apply();
        AuthFragment f = host(new AuthFragment());
        // Two requests still lead to a single consent launch per broadcast, which `sms` checks.
        f.requireView().findViewById(R.id.auth_request_code).performClick();
        f.requireView().findViewById(R.id.auth_request_code).performClick();
        run();
        sms(f, "Code 1234 ref 56789");
        Dialog dialog = f.verifyCodeDialog.requireDialog();
        // With otp_length 4, the four-digit run "1234" is taken while the five-digit "56789" is
        // not.
        assertEquals("1234", text(dialog.getWindow(), R.id.verify_code));
        sms(f, "Code A1234");
        // A digit run joined to a letter yields no code, and the field is emptied.
        assertEquals("", text(dialog.getWindow(), R.id.verify_code));
    }

    @Test
    public void loyalty() {
        PaymentActivity a = start(PaymentActivity.class);
        // Empty before `run()`, because the loyalty data arrives only through background work.
        assertEquals("", text(a.getWindow(), R.id.payment_loyalty_text));
        run();
        assertEquals("5 points Gold", text(a.getWindow(), R.id.payment_loyalty_text) + " " + text(a.getWindow(), R.id.payment_loyalty_name));
    }

    @Test
    public void rewards() {
        AccountActivity a = start(AccountActivity.class);
        run();
        assertEquals("Tea\nCake", text(a.getWindow(), R.id.account_rewards));
        // Overriding the feature flags with an empty list makes a newly started screen show no
        // rewards.
        server.createContext("/feature_flags", x -> {
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write("{\"data\":[]}".getBytes());
            x.close();
        });
        a = start(AccountActivity.class);
        run();
        assertEquals("", text(a.getWindow(), R.id.account_rewards));
    }

    @Test
    public void branchLocation() {
        ShadowLocationManager gps = shadowOf(AppContext.getInstance().getSystemService(LocationManager.class));
        // With GPS off, starting the screen launches the location settings screen for a result.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        PickupBranchActivity a = start(PickupBranchActivity.class);
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location("gps");
        here.setLatitude(24.5);
        here.setLongitude(46.5);
        String shown = "";
        // GPS is on again for both passes, so only the result code differs: a cancelled result
        // shows no location, while an OK result shows "24.5, 46.5".
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            shadowOf(a).receiveResult(settings, result, null);
            run();
            gps.simulateLocation(here);
            run();
            shown += text(a.getWindow(), R.id.pickup_branch_location) + ";";
        }
        assertEquals(";24.5, 46.5;", shown);
    }

    @Test
    public void mapLoaded() {
        d9.a_2 map = host(new OrderTypeFragment()).googleMap;
        // Once hosted, the map gets this camera target, zoom 15, the my-location layer and a
        // style.
        assertEquals(new LatLng(24.7193534, 46.4861749), map.camera.target);
        assertEquals(15f, map.camera.zoom, 0);
        assertTrue(map.myLocationEnabled);
        assertNotNull(map.style);
        OrderTypeFragment d = new OrderTypeFragment();
        // Called on a fragment that was never hosted, the callback leaves the style null.
        new SwitchingCallback(d, 3).onMapLoaded();
        assertNull(d.googleMap.style);
    }

    @Test
    public void conceptTapSelectsIt() throws Exception {
        ConceptsActivity a = start(ConceptsActivity.class);
        run();
        // The second child of the content's first child is the tile for the "Pizza" concept.
        View pizza = ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        pizza.performClick();
        assertEquals("Pizza k2", a.getTitle() + " " + new JSONObject(prefs.getString("SelectedConcept", null)).get("id"));
    }
}
