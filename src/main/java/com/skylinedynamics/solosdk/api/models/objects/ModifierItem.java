/*
 * A modifier item resource; sizes also use this type, with ApiObject's fields only.
 */
package com.skylinedynamics.solosdk.api.models.objects;

public class ModifierItem extends ApiObject {
}
