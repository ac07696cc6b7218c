// Stand-in for the Play services resolvable API exception: it holds the screen that resolves it.
package f8;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class h_2 extends b_2 {
    public final Intent resolution;

    public h_2(int statusCode, Intent resolution) {
        super(statusCode);
        this.resolution = resolution;
    }

    /** Starts the resolution screen for a result (request code 1). */
    public void a(Activity activity) throws IntentSender.SendIntentException {
        activity.startActivityForResult(resolution, 1);
    }
}
