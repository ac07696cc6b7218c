package core;

import android.content.Context;

import com.doesandwich.android.R;
import com.google.android.gms.maps.model.MapStyleOptions;

/**
 * Builds the map styles.
 */
public final class MapStyleHelper {
    /** A style painting the map's geometry in grey level value (0 to 255). */
    public static MapStyleOptions getMapStyle(Context context, int value) {
        return new MapStyleOptions(context.getString(R.string.map_style, value));
    }
}
