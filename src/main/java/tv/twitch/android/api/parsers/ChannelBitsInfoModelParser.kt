/*
 * Builds a ChannelBitsInfoModel from cheer-settings query data. It returns null when user is
 * missing, and an eligible model with the cheer and emote minimums when settings exist.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.models.bits.ChannelBitsInfoModel
import tv.twitch.gql.ChannelCheerSettingsQuery

class ChannelBitsInfoModelParser @Inject constructor() {
    fun parseChannelBitsInfoModel(
        data: ChannelCheerSettingsQuery.Data
    ): ChannelBitsInfoModel? {
        val channelCheerSettings = data.user ?: return null
        val cheerSettings = channelCheerSettings.cheer
        if (cheerSettings != null) {
            val settings = cheerSettings.settings
            if (settings != null) {
                return ChannelBitsInfoModel.eligible(
                    settings.cheerMinimumBits,
                    settings.emoteMinimumBits
                )
            }
        }
        // Reached when either cheer or its settings is null.
        return ChannelBitsInfoModel.ineligible()
    }
}
