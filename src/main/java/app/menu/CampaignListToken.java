/*
 * Gson type token that keeps the List<Campaign> element type, which erasure drops, for
 * deserializing campaigns.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.skylinedynamics.solosdk.api.models.objects.Campaign;

import java.util.List;

class CampaignListToken extends TypeToken<List<Campaign>> {
}
