/*
 * A loyalty resource; its JSON balance is not mapped onto any field here.
 */
package com.skylinedynamics.solosdk.api.models.objects;

public class Loyalty extends ApiObject {
}
