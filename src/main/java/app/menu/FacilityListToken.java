/*
 * Gson type token holding ArrayList<Facility>, so facility arrays deserialize with their element
 * type intact.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.skylinedynamics.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilityListToken extends TypeToken<ArrayList<Facility>> {
}
