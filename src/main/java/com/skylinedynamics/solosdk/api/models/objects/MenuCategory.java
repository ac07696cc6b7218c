/*
 * A category resource whose getDisplayOrder reads display_order straight from its attributes.
 */
package com.skylinedynamics.solosdk.api.models.objects;

public class MenuCategory extends ApiObject {
    public int getDisplayOrder() {
        return getAttributes().getDisplayOrder();
    }
}
