/*
 * Gson type token capturing ArrayList<Promotion>, so promotion arrays deserialize into typed
 * lists.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.skylinedynamics.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListToken extends TypeToken<ArrayList<Promotion>> {
}
