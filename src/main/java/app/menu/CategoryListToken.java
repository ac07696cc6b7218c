/*
 * Gson type token capturing ArrayList<MenuCategory> so JSON arrays deserialize into typed category
 * lists.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;

class CategoryListToken extends TypeToken<ArrayList<MenuCategory>> {
}
