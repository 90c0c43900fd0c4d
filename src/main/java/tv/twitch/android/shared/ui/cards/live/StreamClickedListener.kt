/*
 * Callback contract for taps on a stream card, on one of its tags, and on its channel avatar. Each
 * call carries the card's stream and tracking provider and its list position.
 */
package tv.twitch.android.shared.ui.cards.live

import android.view.View
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.tags.Tag

interface StreamClickedListener {
    fun onStreamClicked(streamModelProvider: StreamAndTrackingInfoProvider, streamPosition: Int, anchor: View?, tags: List<Tag>)
    fun onTagClicked(streamModelProvider: StreamAndTrackingInfoProvider, tag: Tag, streamPosition: Int)
    fun onChannelAvatarClicked(streamModel: StreamAndTrackingInfoProvider, channelModel: ChannelModel?, position: Int)
}
