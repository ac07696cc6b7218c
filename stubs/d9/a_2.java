// Stand-in for the Play services map: keeps its camera, style and my-location setting.
package d9;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MapStyleOptions;

public class a_2 {
    public xa.x0_2 camera;
    public MapStyleOptions style;
    public boolean myLocationEnabled;

    /** Moves the camera. */
    public void b(xa.x0_2 update) {
        camera = update;
    }

    public void i(MapStyleOptions options) {
        style = options;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** This map has no tiles to load, so it is loaded once the callback is set. */
    public void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback callback) {
        callback.onMapLoaded();
    }
}
