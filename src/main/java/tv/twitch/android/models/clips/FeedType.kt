/*
 * Every feed case uses @Parcelize, so a feed choice can travel in a Bundle or Intent.
 */
package tv.twitch.android.models.clips

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which clips a clip feed plays.
 */
sealed class FeedType : Parcelable {
    @Parcelize
    object Following : FeedType()

    @Parcelize
    object Recommended : FeedType()

    @Parcelize
    object DiscoverShelf : FeedType()

    @Parcelize
    data class Game(val gameName: String) : FeedType()

    @Parcelize
    data class Channel(val channelName: String, val channelId: Int) : FeedType()

    @Parcelize
    data class ChannelClipHighLight(val clip: ClipModel) : FeedType()

    @Parcelize
    data class Deeplink(val clipId: String) : FeedType()
}
