/*
 * Gson model of a menu item: name, description, price, order and category attributes, plus the
 * lists the item screen is built from, namely sizes, modifier groups, ingredients, allergens and
 * combo components. Every list starts empty, so a key absent from the JSON reads as an empty list
 * rather than null.
 */
package com.skylinedynamics.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuItem {
    private String id;
    private Attributes attributes = new Attributes();
    /**
     * Sizes are ModifierItems; the item screen adds one size button for each, and an empty list
     * sets its size flag to false.
     */
    private ArrayList<ModifierItem> sizes = new ArrayList<>();
    @SerializedName("modifier_groups")
    private ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
    private ArrayList<Ingredient> ingredients = new ArrayList<>();
    private ArrayList<Allergen> allergens = new ArrayList<>();
    /**
     * The item screen treats a non-empty list here as meaning the item has combo components.
     */
    private ArrayList<MenuItemComponents> components = new ArrayList<>();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public int getDisplayOrder() {
        return attributes.getDisplayOrder();
    }

    public ArrayList<ModifierItem> getSizes() {
        return sizes;
    }

    public ArrayList<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public ArrayList<Ingredient> getIngredients() {
        return ingredients;
    }

    public ArrayList<Allergen> getAllergens() {
        return allergens;
    }

    public ArrayList<MenuItemComponents> getComponents() {
        return components;
    }

    /**
     * Separate from ApiObject's Attributes: it adds description and category_id but has no
     * menu_item_id or menu_ref.
     */
    public static class Attributes {
        private String name;
        private String description;
        private double price;
        @SerializedName("display_order")
        private int displayOrder;
        @SerializedName("category_id")
        private String categoryId;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public double getPrice() {
            return price;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public String getCategoryId() {
            return categoryId;
        }
    }
}
