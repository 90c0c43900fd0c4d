package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.DiscoveryShelfTitleToken

/**
 * A group of shelves in a vertical directory, with its own title and the contexts (categories,
 * tags) it belongs to. [hideShelf] hides the group's header.
 */
data class VerticalShelfGroup(
    val id: String,
    val contentContextList: List<ContentContext>,
    val shelves: List<VerticalShelf>,
    val title: List<DiscoveryShelfTitleToken>?,
    val subtitle: List<DiscoveryShelfTitleToken>?,
    val trackingId: String,
    val hideShelf: Boolean
) {
    val displayShelfGroupHeader: Boolean
        get() = !hideShelf
}
