package tv.twitch.android.feature.esports.adapter.item

import tv.twitch.android.shared.api.pub.VerticalShelfContentNode

/**
 * View model for a [EsportsReplayRecyclerItem].
 */
data class EsportsReplayViewModel(
    val replayNode: VerticalShelfContentNode.Replay,
    val subtitle: CharSequence,
)
