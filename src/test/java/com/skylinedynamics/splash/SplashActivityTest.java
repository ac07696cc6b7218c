/*
 * Launches the app's launcher activity under Robolectric and checks the splash title and the
 * facebook_error translation, first with the backend up, then with it stopped and no cached
 * translations, then stopped with an empty cached set; the server and prefs it changes are shared
 * with Backend.
 */
package com.skylinedynamics.splash;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import com.doesandwich.android.R;
import com.skylinedynamics.Backend;
import core.AppContext;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

public class SplashActivityTest extends Backend {
    String launch() throws Exception {
        // The activity is looked up from the package's launcher intent, so the test follows
        // whichever activity the manifest marks as launcher.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.doesandwich.android");
        Activity splash = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        run();
        return text(splash.getWindow(), R.id.splash_title);
    }

    @Test
    public void translations() throws Exception {
        assertEquals("Ordering", launch());
        assertEquals("FB failed", AppContext.getInstance().getTranslations("facebook_error"));
        server.stop(0);
        // With the server stopped and the cache removed, the next launch must log under "App" and
        // give a different facebook_error text.
        prefs.edit().remove("Translations").apply();
        launch();
        assertFalse(ShadowLog.getLogsForTag("App").isEmpty());
        assertEquals("Facebook sign-in failed", AppContext.getInstance().getTranslations("facebook_error"));
        // The server is still stopped here, so a cached "{}" must still be stored unchanged after
        // the launch.
        prefs.edit().putString("Translations", "{}").apply();
        launch();
        assertEquals("{}", prefs.getString("Translations", null));
    }
}
