/*
 * Gson model keeping only the restaurant's menu_only flag; when the key is absent the flag reads
 * false.
 */
package com.skylinedynamics.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * The restaurant's settings; menu_only turns ordering off.
 */
public class Restaurant {
    private String id;
    private Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("menu_only")
        private boolean menuOnly;

        public boolean getMenuOnly() {
            return menuOnly;
        }
    }
}
