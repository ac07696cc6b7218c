package com.skylinedynamics.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * A store (branch); its menu_ref names the menu the backend serves for it.
 */
public class Store {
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
        @SerializedName("menu_ref")
        private String menuRef;

        public String getName() {
            return name;
        }

        public String getMenuRef() {
            return menuRef;
        }
    }
}
