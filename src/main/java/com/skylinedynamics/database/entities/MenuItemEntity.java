package com.skylinedynamics.database.entities;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stored item row (JSON) with the JSON of its rows in the other tables; modifierGroups maps each
 * group's JSON to its modifier items' JSON.
 */
public class MenuItemEntity {
    public final String data;
    public final List<String> sizes = new ArrayList<>();
    public final List<String> ingredients = new ArrayList<>();
    public final List<String> allergens = new ArrayList<>();
    public final List<String> components = new ArrayList<>();
    public final Map<String, List<String>> modifierGroups = new LinkedHashMap<>();

    public MenuItemEntity(String data) {
        this.data = data;
    }

    public static MenuItem toDomain(MenuItemEntity entity) {
        JsonObject item = JsonParser.parseString(entity.data).getAsJsonObject();
        // add replaces any member of the same name already in the stored JSON.
        item.add("sizes", array(entity.sizes));
        item.add("ingredients", array(entity.ingredients));
        item.add("allergens", array(entity.allergens));
        item.add("components", array(entity.components));
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<String>> entry : entity.modifierGroups.entrySet()) {
            // Each group key is parsed again into an object, and its items are placed under
            // modifier_items.
            JsonObject group = JsonParser.parseString(entry.getKey()).getAsJsonObject();
            group.add("modifier_items", array(entry.getValue()));
            groups.add(group);
        }
        item.add("modifier_groups", groups);
        return new Gson().fromJson(item, MenuItem.class);
    }

    private static JsonArray array(List<String> rows) {
        JsonArray array = new JsonArray();
        for (String row : rows) {
            // Each row must be valid JSON; parseString throws JsonSyntaxException otherwise.
            array.add(JsonParser.parseString(row));
        }
        return array;
    }
}
