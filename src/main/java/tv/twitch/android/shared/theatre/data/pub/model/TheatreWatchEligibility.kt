/*
 * Describes whether a stream can be watched: either no restriction, or a restriction carrying the
 * channel or stream model it concerns.
 */
package tv.twitch.android.shared.theatre.data.pub.model

import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel

sealed class TheatreWatchEligibility {
    sealed class Restricted: TheatreWatchEligibility() {
        data class AgeGating(val channelModel: ChannelModel): Restricted()
        data class SubOnly(val streamModel: StreamModel): Restricted()
    }
    object NoRestrictions: TheatreWatchEligibility()
}
