package com.skylinedynamics.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class ComponentModifierItem {
    private String id;
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String name;
        @SerializedName("display_order")
        private int displayOrder;
        private double price;

        public String getName() {
            return name;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public double getPrice() {
            return price;
        }
    }
}
