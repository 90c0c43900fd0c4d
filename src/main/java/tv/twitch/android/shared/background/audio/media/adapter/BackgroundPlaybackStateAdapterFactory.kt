/*
 * Picks a background media-session adapter for a player presenter, choosing by the presenter's
 * runtime type.
 */
package tv.twitch.android.shared.background.audio.media.adapter

import javax.inject.Inject
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter
import tv.twitch.android.shared.player.presenters.PlayerPresenter

class BackgroundPlaybackStateAdapterFactory @Inject constructor() {
    fun createBackgroundPlaybackStateAdapter(playerPresenter: PlayerPresenter): MediaSessionPlaybackStateAdapter {
        // VOD presenters get seek support; every other presenter is treated as live.
        return if (playerPresenter is IVodPlayerPresenter) {
            VodBackgroundPlaybackStateAdapter(playerPresenter)
        } else {
            LiveBackgroundPlaybackStateAdapter(playerPresenter)
        }
    }
}
