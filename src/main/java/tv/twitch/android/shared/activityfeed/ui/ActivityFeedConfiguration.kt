/*
 * Feed display options; a null displayedItemsLimit means the adapter is never trimmed.
 */
package tv.twitch.android.shared.activityfeed.ui

data class ActivityFeedConfiguration(
    val showOverflowMenu: Boolean = true,
    val displayedItemsLimit: Int? = null,
    val isChatDisabled: Boolean = false,
    val flushQueuedEvents: Boolean = false
)
