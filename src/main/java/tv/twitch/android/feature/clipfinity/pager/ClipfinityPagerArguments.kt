/*
 * Holds the settings a clip pager starts from: feed type, start page, optional sort, cursor and
 * preloaded clips.
 */
package tv.twitch.android.feature.clipfinity.pager

import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.clips.FeedType

data class ClipfinityPagerArguments(
	val feedType: FeedType,
	val initialPosition: Int,
	val sortOption: ClipsSort?,
	val cursor: String?,
	val prefetchedData: List<ClipModel>?
)
