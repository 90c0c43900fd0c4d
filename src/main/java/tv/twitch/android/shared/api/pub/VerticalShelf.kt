/*
 * Describes one shelf: its content, type, tracking ID and titles. Because id and subtitle are
 * private, only the generated equals, hashCode, copy and toString use them.
 */
package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.DiscoveryShelfTitleToken

data class VerticalShelf(
    private val id: String,
    val contentContextList: List<ContentContext>,
    val content: VerticalShelfContent,
    val title: List<DiscoveryShelfTitleToken>?,
    private val subtitle: List<DiscoveryShelfTitleToken>?,
    val trackingId: String,
    val shelfType: ShelfType,
    val unlocalizedShelfTitle: String?
)
