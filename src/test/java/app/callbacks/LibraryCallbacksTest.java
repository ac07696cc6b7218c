/*
 * Robolectric tests that drive ParameterizedCallback and SwitchingCallback against library objects
 * and check only observable effects: stored preferences, task states, files, collections and
 * activity results. Each test pairs a target object with the int code it passes to
 * SwitchingCallback. Failed tasks come from the failed helper, and successful ones from
 * Tasks.forResult.
 */
package app.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import androidx.activity.result.ActivityResult;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.tasks.*;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import java.util.*;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs under Robolectric, so SharedPreferences, files and activities behave as they do on a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    /**
     * An already-failed task carrying e, for the failure branches.
     */
    static Task<Object> failed(Exception e) {
        return Tasks.forException(e);
    }

    @Test
    public void fetchWritesItsStatus() {
        // A private preferences file used only by this test.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fetch", 0);
        Date date = new Date(1234L);
        ParameterizedCallback cb = new ParameterizedCallback(new com.google.firebase.remoteconfig.internal.a_2(
                new com.google.firebase.remoteconfig.internal.b_2(prefs)), date);
        Task<Object> task = new TaskCompletionSource<>().getTask();
        // A task that never completes is returned as it is, and no status is written.
        assertSame(task, cb.then(task));
        assertFalse(prefs.contains("last_fetch_status"));
        // A failure with ee.e_2 stores status 2, any other exception stores 1, and a success
        // stores -1 along with the given Date as the fetch time, 1234 ms.
        cb.then(failed(new ee.e_2()));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        cb.then(failed(new Exception()));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
        cb.then(Tasks.forResult("done"));
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0));
    }

    @Test
    public void activateResetsCacheAndStoresExperiments() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Creates an empty activated.json so that its deletion can be checked later.
        ctx.openFileOutput("activated.json", 0).close();
        fe.b_2 cache = new fe.b_2(new fe.f_2(ctx, "activated.json"));
        Task<String> old = Tasks.forResult("old");
        // Presets cache.c so the test can see whether a call replaces it.
        cache.c = old;
        ob.b_2 abt = new ob.b_2();
        SwitchingCallback cb = new SwitchingCallback(new ee.b_2(abt, cache), 0);
        // A failed task gives FALSE and leaves cache.c and the file untouched.
        assertEquals(Boolean.FALSE, cb.then(failed(new Exception())));
        assertSame(old, cache.c);
        assertTrue(ctx.getFileStreamPath("activated.json").exists());
        // A non-object element and an object without experimentId each still give TRUE, yet
        // neither stores an experiment.
        for (String bad : new String[] {"[1]", "[{\"variantId\":\"v\"}]"}) {
            assertEquals(Boolean.TRUE, cb.then(Tasks.forResult(new fe.c_2(new JSONArray(bad)))));
            assertTrue(abt.experiments.isEmpty());
        }
        // The file is written again so that the deletion checked below comes from this call alone.
        ctx.openFileOutput("activated.json", 0).close();
        assertEquals(Boolean.TRUE, cb.then(Tasks.forResult(new fe.c_2(new JSONArray("[{\"experimentId\":\"e1\"}]")))));
        // A valid experiment leaves cache.c a successful task with a null result, removes the file
        // and stores e1.
        assertTrue(cache.c.isSuccessful());
        assertNull(cache.c.getResult());
        assertFalse(ctx.getFileStreamPath("activated.json").exists());
        assertEquals("e1", abt.experiments.get(0).get("experimentId"));
    }

    @Test
    public void performanceConfigTakesValuesOnlyWhenActivated() {
        // One config entry, rate=1; only a TRUE result copies it into the cache.
        RemoteConfigManager manager = new RemoteConfigManager(Map.of("rate", "1"));
        SwitchingCallback cb = new SwitchingCallback(manager, 0);
        cb.onSuccess(Boolean.FALSE);
        assertTrue(manager.cache.isEmpty());
        cb.onSuccess(Boolean.TRUE);
        assertEquals("1", manager.cache.get("rate"));
    }

    @Test
    public void completionSourceGetsResultOrException() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        cc.x_2 result = new cc.x_2();
        // c(null) completes the source with the stored result, and c(e) fails it with e.
        new ParameterizedCallback(ok, result).c(null);
        assertSame(result, ok.getTask().getResult());
        TaskCompletionSource<Object> bad = new TaskCompletionSource<>();
        Exception e = new Exception();
        new ParameterizedCallback(bad, result).c(e);
        assertSame(e, bad.getTask().getException());
        assertFalse(bad.getTask().isSuccessful());
    }

    @Test
    public void uploaderSectionsLoadBatchAndResetMetrics() {
        app.callbacks.m_2 uploader = new app.callbacks.m_2();
        TransportContext context = TransportContext.builder().setBackendName("cct").build();
        List<Object> batch = List.of("event");
        uploader.c.events.put(context, batch);
        // Returns the very list that was put for that context.
        assertSame(batch, new ParameterizedCallback(uploader, context).execute());
        uploader.i.dropped.put("cache_full", 3L);
        // Returns null and empties the dropped counts, here cache_full=3.
        assertNull(new SwitchingCallback(uploader, 0).execute());
        assertTrue(uploader.i.dropped.isEmpty());
    }

    @Test
    public void deferredComponentsArrive() {
        zb.c_2 holder = new zb.c_2();
        zb.a_2 nativeComponent = new zb.a_2() {};
        // With code 2, the supplied component ends up in holder.b.
        new SwitchingCallback(holder, 2).handle(() -> nativeComponent);
        assertSame(nativeComponent, holder.b.get());

        wc.b_2 credentials = new wc.b_2();
        List<String> users = new ArrayList<>();
        credentials.t = user -> users.add(user.a);
        boolean[] listening = {false};
        wb.a_2 auth = new wb.a_2() {
            public String a() { return "uid1"; }
            public void c() { listening[0] = true; }
        };
        // With code 0 and credentials, s becomes auth, u becomes 1, t receives auth.a() ("uid1"),
        // and auth.c() is called.
        new SwitchingCallback(credentials, 0).handle(() -> auth);
        assertSame(auth, credentials.s);
        assertEquals(1, credentials.u);
        assertEquals(List.of("uid1"), users);
        assertTrue(listening[0]);
    }

    @Test
    public void breadcrumbHandlerPendingOnlyWhileDisabled() {
        bc.a_2 handler = new bc.a_2() {};
        yb.a_2 disabled = new yb.a_2(new bc.c_2());
        // Built around new bc.c_2(), the handler is kept in c; built around a consumer, it goes
        // straight to that consumer and c stays empty.
        new SwitchingCallback(disabled, 0).e(handler);
        assertEquals(List.of(handler), disabled.c);
        List<bc.a_2> received = new ArrayList<>();
        yb.a_2 live = new yb.a_2(received::add);
        new SwitchingCallback(live, 0).e(handler);
        assertEquals(List.of(handler), received);
        assertTrue(live.c.isEmpty());
    }

    @Test
    public void bindRequestCompletesItsTask() {
        nd.h0_2.a_2 request = new nd.h0_2.a_2();
        // Code 5 completing with a successful task completes request.task.
        new SwitchingCallback(request, 5).onComplete(Tasks.forResult(null));
        assertTrue(request.task.getTask().isSuccessful());
    }

    @Test
    public void cameraPhotoReachesPickerCallback() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).create().get();
        // capturedUri is set directly, so no camera is used.
        camera.capturedUri = Uri.parse("file:///photo.jpg");
        // Code 8 with RESULT_OK finishes the activity and sets its result.
        new SwitchingCallback(camera, 8).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        assertTrue(camera.isFinishing());
        ShadowActivity shadow = shadowOf(camera);
        List<Object> picked = new ArrayList<>();
        // The cast selects the Function1 constructor; with code 9 the result reaches the function
        // as a one-element list holding the captured Uri.
        new SwitchingCallback((Function1<Object, Object>) picked::add, 9)
                .onActivityResult(new ActivityResult(shadow.getResultCode(), shadow.getResultIntent()));
        assertEquals(List.of(List.of(camera.capturedUri)), picked);
    }
}
