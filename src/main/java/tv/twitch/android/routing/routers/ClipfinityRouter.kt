package tv.twitch.android.routing.routers

import android.content.Context
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.clips.FeedType

interface ClipfinityRouter {
    /**
     * Opens the clip feed, optionally starting at [clip], with the clips already loaded and the
     * cursor of the next page.
     */
    fun showClipFeed(
        context: Context,
        feedType: FeedType,
        sort: ClipsSort? = null,
        clip: ClipModel? = null,
        cursor: String? = null,
        clips: List<ClipModel>? = null
    )
}
