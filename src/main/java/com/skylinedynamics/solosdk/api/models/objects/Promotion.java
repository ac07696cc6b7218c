/*
 * A promotion resource adding nothing to ApiObject's id and attributes.
 */
package com.skylinedynamics.solosdk.api.models.objects;

public class Promotion extends ApiObject {
}
