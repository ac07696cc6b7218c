/*
 * Gson model for one combo component: its id, its name and display order, and the
 * component_modifier_items offered as its choices. The choice list starts empty, so an absent key
 * gives an empty list.
 */
package com.skylinedynamics.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One component of a combo item, with the choices it offers.
 */
public class MenuItemComponents {
    private String id;
    private Attributes attributes = new Attributes();
    /**
     * These are ComponentModifierItems, the same type the combo selection callbacks carry.
     */
    @SerializedName("component_modifier_items")
    private ArrayList<ComponentModifierItem> componentModifierItems = new ArrayList<>();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public ArrayList<ComponentModifierItem> getComponentModifierItems() {
        return componentModifierItems;
    }

    public static class Attributes {
        private String name;
        @SerializedName("display_order")
        private int displayOrder;

        public String getName() {
            return name;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
