/*
 * Bundles a vertical-shelf category node with the title, optional subtitle and live flag used to
 * draw its card.
 */
package tv.twitch.android.feature.esports.adapter.item

import tv.twitch.android.shared.api.pub.VerticalShelfContentNode

data class CategoryViewModel(
    val categoryModel: VerticalShelfContentNode.Category,
    val title: CharSequence,
    val subtitle: CharSequence?,
    val isLive: Boolean
)
