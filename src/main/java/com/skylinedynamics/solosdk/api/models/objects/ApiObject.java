/*
 * Base Gson model for API resources: an id plus one attribute set that all subclasses share.
 */
package com.skylinedynamics.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A JSON:API resource: its id and the attributes the app reads.
 */
public class ApiObject {
    private String id;
    /**
     * Starts as an empty Attributes, so getAttributes is not null when the JSON has no attributes
     * key.
     */
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /**
     * Any field missing from a given resource keeps Java's default: null, 0 or 0.0.
     */
    public static class Attributes {
        private String name;
        @SerializedName("display_order")
        private int displayOrder;
        private double price;
        @SerializedName("menu_item_id")
        private String menuItemId;
        @SerializedName("menu_ref")
        private String menuRef;

        public String getName() {
            return name;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public double getPrice() {
            return price;
        }

        public String getMenuItemId() {
            return menuItemId;
        }

        public String getMenuRef() {
            return menuRef;
        }
    }
}
