// Stand-in for the Play services location settings client, a device stand-in: the check succeeds
// when the device's GPS provider is on, else fails with status 6 (resolution required) holding the
// location settings screen.
package g9;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public final class s_2 {
    /** Checks the location settings; the task is complete when it returns. */
    public static n9.l_2 a(Context context) {
        n9.m_2 source = new n9.m_2();
        if (context.getSystemService(LocationManager.class).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            source.d(null);
        } else {
            source.c(new f8.h_2(6, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
        return source.a;
    }
}
