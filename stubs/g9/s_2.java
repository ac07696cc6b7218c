// Stand-in for the Play services location settings client, a device stand-in: the check succeeds
// when the device's GPS provider is on, else fails with status 6 (resolution required) holding the
// location settings screen.
package g9;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class s_2 {
    /** Checks the location settings; the task is complete when it returns. */
    public static Task<Object> a(Context context) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        if (context.getSystemService(LocationManager.class).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            source.setResult(null);
        } else {
            source.setException(new f8.h_2(6, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
        return source.getTask();
    }
}
