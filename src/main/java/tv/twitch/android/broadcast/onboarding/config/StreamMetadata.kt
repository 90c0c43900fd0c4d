/*
 * Carries the stream details gathered during broadcast setup as one immutable value, with curated
 * and freeform tags kept in separate lists. Only the go-live notification text and the category
 * may be null.
 */
package tv.twitch.android.broadcast.onboarding.config

import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryModel
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

data class StreamMetadata(
    val title: String,
    val liveUpNotification: String?,
    val liveUpNotificationHint: String,
    val tags: List<CuratedTag>,
    val freeformTags: List<FreeformTag>,
    val category: GameBroadcastCategoryModel?,
    val language: BroadcasterLanguage
)
