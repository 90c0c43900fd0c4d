/*
 * Runs a commercial of a given length on a channel, reporting a StartAdResponseCode, and fetches
 * that channel's commercial settings.
 */
package tv.twitch.android.shared.api.pub.streaminfo

import io.reactivex.Single
import tv.twitch.android.models.CommercialSettingsModel

interface CommercialSettingsApi {
    fun runCommercial(channelId: Int, length: Int): Single<StartAdResponseCode>
    fun getCommercialSettings(channelId: Int): Single<CommercialSettingsModel>
}
