/*
 * Lists the overlay sections, each carrying its title's string resource id.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import tv.twitch.android.core.strings.R

enum class BroadcastOverlaySectionType(val titleRes: Int) {
    ActivityFeed(R.string.activity_feed), Chat(R.string.chat), Preview(R.string.preview)
}
