/*
 * An allergen resource adding nothing to ApiObject's id and attributes.
 */
package com.skylinedynamics.solosdk.api.models.objects;

public class Allergen extends ApiObject {
}
