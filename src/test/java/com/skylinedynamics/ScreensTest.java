package com.skylinedynamics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.location.*;
import android.view.*;
import androidx.fragment.app.Fragment;
import app.callbacks.*;
import com.doesandwich.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.skylinedynamics.account.views.AccountActivity;
import com.skylinedynamics.auth.views.AuthFragment;
import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.concepts.views.ConceptsActivity;
import com.skylinedynamics.order.views.OrderTypeFragment;
import com.skylinedynamics.payment.views.PaymentActivity;
import com.skylinedynamics.solosdk.api.models.objects.Loyalty;
import com.skylinedynamics.subscription.branch.PickupBranchActivity;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class ScreensTest extends Backend {
    static <F extends Fragment> F host(F f) {
        start(BaseActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    static <A extends Activity> A start(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void facebookSignIn() throws Exception {
        server.createContext("/auth/facebook", x -> {
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(x.getRequestBody().readAllBytes());
            x.close();
        });
        AuthFragment f = host(new AuthFragment());
        new ParameterizedCallback(f, "t").a(null);
        assertNull(ShadowDialog.getLatestDialog());
        prefs.edit().putString("Translations", "{\"facebook_error\":\"FB failed\"}").apply();
        new ParameterizedCallback(f, "t").a(new JSONObject());
        assertEquals("FB failed", text(ShadowDialog.getLatestDialog().getWindow(), android.R.id.message));
        new ParameterizedCallback(f, "t").a(new JSONObject("{\"email\":\"a@b.c\"}"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        run();
        JSONObject user = new JSONObject(prefs.getString("User", null));
        assertEquals("a@b.c t", user.get("email") + " " + user.get("token"));
        assertFalse(loading.isShowing());
    }

    void sms(AuthFragment f, String message) {
        f.smsConsent.launch(new Intent());
        ShadowActivity a = shadowOf(f.requireActivity());
        a.receiveResult(a.getNextStartedActivityForResult().intent, -1,
                new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message));
    }

    @Test
    public void smsCode() {
        prefs.edit().putString("Settings", "{\"otp_length\":4}").apply();
        AuthFragment f = host(new AuthFragment());
        sms(f, "1234");
        f.requireView().findViewById(R.id.auth_request_code).performClick();
        run();
        sms(f, "Code 1234 ref 56789");
        Dialog dialog = f.verifyCodeDialog.requireDialog();
        assertEquals("1234", text(dialog.getWindow(), R.id.verify_code));
        sms(f, "Code A1234");
        assertEquals("", text(dialog.getWindow(), R.id.verify_code));
    }

    @Test
    public void loyalty() throws Exception {
        PaymentActivity a = start(PaymentActivity.class);
        Loyalty gold = new Gson().fromJson("{\"attributes\":{\"name\":\"Gold\"}}", Loyalty.class);
        Thread worker = new Thread(() -> new ParameterizedCallback(a, gold).accept("5 points"));
        worker.start();
        worker.join();
        assertEquals("", text(a.getWindow(), R.id.payment_loyalty_text));
        run();
        assertEquals("5 points Gold", text(a.getWindow(), R.id.payment_loyalty_text) + " " + text(a.getWindow(), R.id.payment_loyalty_name));
    }

    @Test
    public void rewards() {
        AccountActivity a = start(AccountActivity.class);
        new SwitchingCallback(a, 10).onComplete(null);
        assertFalse(bg.hasQueuedTasks());
        prefs.edit().putStringSet("FeatureFlags", Set.of("show_revel_rewards")).apply();
        new SwitchingCallback(a, 10).onComplete(null);
        run();
        assertEquals("Tea\nCake", text(a.getWindow(), R.id.account_rewards));
    }

    static n9.l_2 failed(int status) {
        n9.m_2 s = new n9.m_2();
        s.c(new f8.h_2(status, new Intent("resolve")));
        return s.a;
    }

    @Test
    public void branchLocation() {
        PickupBranchActivity a = start(PickupBranchActivity.class);
        Location here = new Location("gps");
        here.setLatitude(24.5);
        here.setLongitude(46.5);
        new SwitchingCallback(a, 4).onComplete(failed(8));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        new SwitchingCallback(a, 4).onComplete(failed(6));
        assertEquals("resolve", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        new SwitchingCallback(a, 4).onComplete(n9.o_2.e(null));
        shadowOf(a.getSystemService(LocationManager.class)).simulateLocation(here);
        run();
        assertEquals("24.5, 46.5", text(a.getWindow(), R.id.pickup_branch_location));
    }

    @Test
    public void mapLoaded() {
        d9.a_2 map = host(new OrderTypeFragment()).googleMap;
        assertEquals(new LatLng(24.7193534, 46.4861749), map.camera.target);
        assertEquals(15f, map.camera.zoom, 0);
        assertTrue(map.myLocationEnabled);
        assertNotNull(map.style);
        OrderTypeFragment d = new OrderTypeFragment();
        new SwitchingCallback(d, 3).a();
        assertNull(d.googleMap.style);
    }

    @Test
    public void conceptTapSelectsIt() throws Exception {
        ConceptsActivity a = start(ConceptsActivity.class);
        run();
        View pizza = ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        pizza.performClick();
        assertEquals("Pizza k2", a.getTitle() + " " + new JSONObject(prefs.getString("SelectedConcept", null)).get("id"));
    }
}
