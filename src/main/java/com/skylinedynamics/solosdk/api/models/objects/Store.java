package com.skylinedynamics.solosdk.api.models.objects;

/**
 * A store (branch); its menu_ref names the menu the backend serves for it.
 */
public class Store extends ApiObject {
}
