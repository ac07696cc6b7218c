/*
 * Gson type token holding ArrayList<MenuItem>, so popular item arrays deserialize with MenuItem
 * elements.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class PopularItemsListToken extends TypeToken<ArrayList<MenuItem>> {
}
