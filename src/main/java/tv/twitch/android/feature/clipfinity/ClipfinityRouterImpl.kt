/*
 * Launches ClipfinityActivity for a clip feed after recording a navigation tag for the feed type.
 * When a clip list is given, it trims the list to a window around the selected clip. It then
 * passes that window, the clip's index inside it, the feed type, the sort and the cursor as intent
 * extras, which the activity forwards to its pager fragment.
 */
package tv.twitch.android.feature.clipfinity

import android.content.Context
import android.content.Intent
import kotlin.math.max
import kotlin.math.min
import tv.twitch.android.models.Clipfinity
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.routing.routers.ClipfinityRouter
import tv.twitch.android.routing.routers.NavTagManager

class ClipfinityRouterImpl : ClipfinityRouter {
    companion object {}
    
    override fun showClipFeed(
        context: Context,
        feedType: FeedType,
        sort: ClipsSort?,
        clip: ClipModel?,
        cursor: String?,
        clips: List<ClipModel>?
    ) {
        NavTagManager.setOrAppend(feedType.toNavTag())
        
        val clipfinityActivity = ClipfinityActivity::class.java
        
        // A clip that is missing from the list, or that sits at index 0, leaves position at 0.
        var position = 0
        if (clips != null) {
            val idx = clips.indexOf(clip)
            if (idx > 0) {
                position = idx
            }
        }
        val initialClipsList = clips
        
        // With 100 clips and the selection at 50, this takes indices 35 to 64, a 30-item window.
        // At position 5 the start clamps to 0 and the window covers indices 0 to 19.
        val initialClipsWithGaps = initialClipsList?.let {
            safeSubList(list = it, fromIndex = position - 15, toIndex = position + 15)
        }
        
        // The index is recomputed inside the window. In the 35 to 64 example the clip lands at 15,
        // and a missing clip gives 0.
        val initialClipPosition = initialClipsWithGaps?.let {
            val idx = it.indexOf(clip)
            if (idx > 0) {
                idx
            } else {
                0
            }
        } ?: 0

        val intent = Intent(context, clipfinityActivity).apply {
            putExtra("clipfinity_feed_type", feedType)
            putExtra("clipfinity_sort", sort)
            putExtra("clipfinity_feed_position", initialClipPosition)
            putExtra("clipfinity_feed_cursor", cursor)
            // The array is null when no clips list was passed.
            putExtra("clipfinity_feed_data", initialClipsWithGaps?.toTypedArray())
        }
        context.startActivity(intent)
    }

    /**
     * This will return a new list containing the originally selected clip plus 30 total clips
     * around that selected clip to allow for paging in either direction.
     * Will pass a reference of the original list if the original list had less than 30 clips and
     * doesn't have enough to deduct.
     */
    private fun <E> safeSubList(list: List<E>, fromIndex: Int, toIndex: Int): List<E> {
        val thirtyClips = 30
        // Lists under 30 items are returned whole, so a 20-clip list keeps every clip and the
        // selection keeps its original index.
        return if (list.size >= thirtyClips) {
            list.subList(max(0, fromIndex), min(list.size, toIndex))
        } else {
            list
        }
    }

    private fun FeedType.toNavTag(): NavTag {
        return when (this) {
            is FeedType.Following -> Clipfinity.Following
            is FeedType.Channel -> Clipfinity.Channel
            is FeedType.Game -> Clipfinity.Game
            is FeedType.ChannelClipHighLight -> Clipfinity.ChannelClipHighLight
            is FeedType.Recommended -> Clipfinity.Recommended
            is FeedType.Deeplink -> Clipfinity.Deeplink
            is FeedType.DiscoverShelf -> Clipfinity.DiscoverShelf
        }
    }
}
