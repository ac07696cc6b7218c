/*
 * Base class for Robolectric screen tests: before each test it starts the file-backed backend on a
 * free port, stores its base URL in the app preferences, and routes AsyncTask work into a paused
 * executor. Background work then runs only when a subclass calls `run()`, which alternates that
 * executor with the main looper. The server is stopped after every test.
 */
package com.skylinedynamics;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.Window;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import core.AppContext;
import java.io.File;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public abstract class Backend {
    /**
     * Tasks queue here and run only in `runAll`, which lets a test observe state between steps.
     */
    protected PausedExecutorService bg = new PausedExecutorService();
    protected HttpServer server;
    protected SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0, new File("src/test/resources/backend"));
        prefs = AppContext.getInstance().preferences;
        prefs.edit().putString("BaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/").apply();
        // Must happen before any screen starts, or its AsyncTasks would run on Robolectric's own
        // executor and `run()` would not see them.
        ShadowPausedAsyncTask.overrideExecutor(bg);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs background work and the main looper until neither hands the other more. */
    protected void run() {
        int ran;
        do {
            // `runAll` returns how many tasks it ran; the main looper is idled even when that
            // count is zero, so callbacks posted on earlier passes are still delivered.
            ran = bg.runAll();
            shadowOf(getMainLooper()).idle();
        } while (ran > 0);
    }

    protected static String text(Window w, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView.
        return ((TextView) w.findViewById(id)).getText().toString();
    }
}
