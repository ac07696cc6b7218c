/*
 * Pairs one MenuCategory with its MenuItems, nesting the pair under attributes the way the API
 * models do.
 */
package com.skylinedynamics.solosdk.api.models.objects;

import java.util.ArrayList;

/**
 * A category of the loaded menu together with its items.
 */
public class MenuCategoryItem {
    /**
     * Final and created eagerly, so getAttributes never returns null.
     */
    private final Attributes attributes = new Attributes();

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private MenuCategory menuCategory;
        /**
         * Starts empty; setMenuItems swaps in the given list object rather than copying it.
         */
        private ArrayList<MenuItem> menuItems = new ArrayList<>();

        public MenuCategory getMenuCategory() {
            return menuCategory;
        }

        public void setMenuCategory(MenuCategory menuCategory) {
            this.menuCategory = menuCategory;
        }

        public ArrayList<MenuItem> getMenuItems() {
            return menuItems;
        }

        public void setMenuItems(ArrayList<MenuItem> menuItems) {
            this.menuItems = menuItems;
        }
    }
}
