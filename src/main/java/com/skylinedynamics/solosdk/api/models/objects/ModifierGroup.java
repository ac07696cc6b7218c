/*
 * Gson model for a modifier group: the items a customer can pick, the items preselected by
 * default, and the minimum and maximum counts given in the JSON. Both lists start empty, so absent
 * keys read as empty lists.
 */
package com.skylinedynamics.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModifierGroup {
    private String id;
    private Attributes attributes = new Attributes();
    @SerializedName("modifier_items")
    private ArrayList<ModifierItem> modifierItems = new ArrayList<>();
    @SerializedName("default_modifiers")
    private ArrayList<ModifierItem> defaultModifiers = new ArrayList<>();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public ArrayList<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public ArrayList<ModifierItem> getDefaultModifiers() {
        return defaultModifiers;
    }

    public static class Attributes {
        private String name;
        /**
         * Both bounds are taken as given, and an absent key leaves 0.
         */
        private int minimum;
        private int maximum;
        @SerializedName("display_order")
        private int displayOrder;

        public String getName() {
            return name;
        }

        public int getMinimum() {
            return minimum;
        }

        public int getMaximum() {
            return maximum;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
