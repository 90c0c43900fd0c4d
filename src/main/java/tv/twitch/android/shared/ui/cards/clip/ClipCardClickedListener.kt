package tv.twitch.android.shared.ui.cards.clip

import android.view.View
import tv.twitch.android.models.clips.ClipModel

/**
 * Told when a clip card, or the avatar of its channel, is tapped.
 */
interface ClipCardClickedListener {
    fun onClipClicked(clipModel: ClipModel, position: Int, thumbnailView: View?)

    fun onChannelAvatarClicked(channelName: String)
}
