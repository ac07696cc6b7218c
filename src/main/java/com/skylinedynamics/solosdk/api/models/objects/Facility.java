package com.skylinedynamics.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

public class Facility {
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

        public String getName() {
            return name;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
