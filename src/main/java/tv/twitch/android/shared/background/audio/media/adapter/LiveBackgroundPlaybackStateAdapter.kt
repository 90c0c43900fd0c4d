/*
 * Drives the media session for a live stream playing in the background by mapping each player
 * state to a live notification state and forwarding play, pause and stop straight to the
 * presenter. No ad state is consulted, so the notification never reports an active ad.
 */
package tv.twitch.android.shared.background.audio.media.adapter

import io.reactivex.Flowable
import tv.twitch.android.shared.background.audio.media.MediaNotificationViewState
import tv.twitch.android.shared.player.presenters.PlayerPresenter

class LiveBackgroundPlaybackStateAdapter(private val playerPresenter: PlayerPresenter) : MediaSessionPlaybackStateAdapter {
    override fun observePlaybackState(): Flowable<MediaNotificationViewState> {
        return playerPresenter
            .stateObserver()
            .map { playerPresenterState ->
                val playbackState = createPlaybackState(playerPresenterState, null)
                MediaNotificationViewState.Live(playbackState = playbackState, isAdActive = false)
            }
    }

    /**
     * Live streams cannot seek; seek, fast-forward and rewind requests are ignored.
     */
    override fun seekTo(position: Long) {}

    override fun onPlay() {
        playerPresenter.resume()
    }

    override fun onPause() {
        playerPresenter.pause()
    }

    override fun onFastForward() {}

    override fun onRewind() {}

    override fun onSessionStopped() {
        playerPresenter.stop()
    }
}
