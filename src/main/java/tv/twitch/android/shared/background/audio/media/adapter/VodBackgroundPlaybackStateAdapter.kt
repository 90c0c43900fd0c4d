/*
 * Drives the media session for a VOD playing in the background. Each player state emission is
 * mapped to a VOD notification state carrying the current position, duration and play state, and
 * transport callbacks go straight to the VOD presenter. Ads are not consulted, so isAdActive is
 * always false.
 */
package tv.twitch.android.shared.background.audio.media.adapter

import io.reactivex.Flowable
import tv.twitch.android.models.player.SeekTrigger
import tv.twitch.android.shared.background.audio.media.MediaNotificationViewState
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter

class VodBackgroundPlaybackStateAdapter(private val playerPresenter: IVodPlayerPresenter)
    : MediaSessionPlaybackStateAdapter {
    override fun observePlaybackState(): Flowable<MediaNotificationViewState> {
        return playerPresenter
            .stateObserver()
            .map { playerPresenterState ->
                val currentVideoTimeInMs = playerPresenter.getCurrentVideoTimeInMs()
                // A non-null position enables seek, fast-forward and rewind actions in the
                // resulting state.
                val playbackState = createPlaybackState(playerPresenterState, currentVideoTimeInMs?.toLong())
                MediaNotificationViewState.Vod(
                    playbackState = playbackState,
                    isAdActive = false,
                    vodDuration = playerPresenter.getVideoDurationInMs(),
                    currentPlaybackPosition = playerPresenter.getCurrentVideoTimeInMs()
                )
            }
    }

    override fun seekTo(position: Long) {
        // The session's Long position is narrowed to Int for the presenter.
        playerPresenter.seekTo(position.toInt(), SeekTrigger.SEEKBAR)
    }

    override fun onPlay() {
        playerPresenter.resume()
    }

    override fun onPause() {
        playerPresenter.pause()
    }

    override fun onFastForward() {
        // Skips forward 30,000 ms, i.e. 30 seconds.
        playerPresenter.seekBy(30000, SeekTrigger.FORWARD_BUTTON)
    }

    override fun onRewind() {
        // Skips back 10,000 ms, i.e. 10 seconds.
        playerPresenter.seekBy(-10000, SeekTrigger.BACK_BUTTON)
    }

    override fun onSessionStopped() {
        playerPresenter.stop()
    }
}
