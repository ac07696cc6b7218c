/*
 * Gson type token for ArrayList<MenuItemComponents>, preserving the element type so component
 * arrays deserialize as that class.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.skylinedynamics.solosdk.api.models.objects.MenuItemComponents;

import java.util.ArrayList;

class MenuItemComponentsListToken extends TypeToken<ArrayList<MenuItemComponents>> {
}
