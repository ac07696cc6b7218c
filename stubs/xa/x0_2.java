// Stand-in for the Play services maps camera update (and its factory).
package xa;

import com.google.android.gms.maps.model.LatLng;

public final class x0_2 {
    public final LatLng target;
    public final float zoom;

    private x0_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static x0_2 r(LatLng target, float zoom) {
        return new x0_2(target, zoom);
    }
}
