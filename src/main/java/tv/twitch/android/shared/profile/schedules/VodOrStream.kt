package tv.twitch.android.shared.profile.schedules

import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel

/**
 * An item of a channel's schedule: a past broadcast or the live stream.
 */
sealed class VodOrStream {
    data class Vod(val vod: VodModel) : VodOrStream()

    data class Stream(val stream: StreamModel) : VodOrStream()

    /** The name of the category the item is in, if known. */
    fun categoryName(): String? = when (this) {
        is Vod -> vod.game
        is Stream -> stream.game
    }

    /** The id of the category the item is in, if known. */
    fun categoryId(): String? = when (this) {
        is Vod -> vod.gameId
        is Stream -> stream.gameId
    }
}
