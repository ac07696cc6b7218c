/*
 * Holds one stored category's JSON and turns it into a MenuCategory with Gson on demand.
 */
package com.skylinedynamics.database.entities;

import com.google.gson.Gson;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategory;

/**
 * A stored category row: the category as JSON.
 */
public class MenuCategoryEntity {
    public final String data;

    public MenuCategoryEntity(String data) {
        this.data = data;
    }

    public static MenuCategory toDomain(MenuCategoryEntity entity) {
        // Members the JSON lacks keep MenuCategory's defaults.
        return new Gson().fromJson(entity.data, MenuCategory.class);
    }
}
