package tv.twitch.android.feature.esports.adapter.item

import tv.twitch.android.shared.api.pub.VerticalShelfContentNode

/**
 * View model for an esports profile item.
 */
data class EsportsProfileViewModel(
    val profileNode: VerticalShelfContentNode.Profile,
    val title: CharSequence,
    val subtitle: CharSequence,
    val channelLogoUrl: String?
)
