/*
 * A combo choice resource with only ApiObject's id and attributes.
 */
package com.skylinedynamics.solosdk.api.models.objects;

public class ComponentModifierItem extends ApiObject {
}
