/*
 * Reads the channel's maximum ad break length from the settings query into a model, returning null
 * when the user, ad properties or value are absent.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.CommercialSettingsModel
import tv.twitch.gql.ChannelSettingsModelQuery

class CommercialSettingsModelParser @Inject constructor() {
    fun parseCommercialSettingsModel(data: ChannelSettingsModelQuery.Data): CommercialSettingsModel? {
        val maxLength = data.user?.adProperties?.maxAdBreakLength ?: return null
        return CommercialSettingsModel(maxLength)
    }
}
