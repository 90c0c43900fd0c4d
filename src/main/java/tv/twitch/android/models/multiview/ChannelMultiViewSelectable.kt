/*
 * Whether a channel's multi-view is ad-free, and the streams a viewer can pick.
 */
package tv.twitch.android.models.multiview

import tv.twitch.android.models.multistream.MultiStreamSelectable

data class ChannelMultiViewSelectable(
    val isAdFree: Boolean,
    val viewerCountOrderedStreamSelectables: List<MultiStreamSelectable>
)
