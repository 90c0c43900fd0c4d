/*
 * Holds the inputs of one ad request; radsToken is the only mutable field and starts null.
 */
package tv.twitch.android.shared.ads.models

import tv.twitch.android.models.channel.ChannelModel

data class BaseAdRequestInfo(
    val playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot,
    var radsToken: String? = null,
    val channel: ChannelModel,
    val audioOnlyMode: Boolean = false,
    val adPlayerType: AdPlayerType,
)
