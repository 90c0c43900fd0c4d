/*
 * Builds VOD media notification states while the player is in the foreground, merging the detailed
 * ad state, the player state and the video-time stream. During audio or video ads the ad's paused
 * flag replaces the player state and seek actions are dropped. Seeking goes straight to the VOD
 * presenter, while play and pause are published as overlay media-control events, and ending the
 * session is handled as a pause.
 */
package tv.twitch.android.shared.background.audio.media.adapter

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.models.player.SeekTrigger
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.background.audio.media.MediaNotificationViewState
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent
import tv.twitch.android.util.flow

@JvmSuppressWildcards
class VodForegroundPlaybackStateAdapter @Inject constructor(
        private val theatreAdsStateProvider: TheatreAdsStateProvider,
        private val playerPresenter: IVodPlayerPresenter,
        private val overlayEventUpdater: DataUpdater<RxPlayerOverlayEvent>
) : MediaSessionPlaybackStateAdapter {
    override fun observePlaybackState(): Flowable<MediaNotificationViewState> {
        // The video-time stream is included only as a tick: each time update re-emits the state,
        // so the notification's position keeps moving during playback.
        return Flowable.combineLatest(
            theatreAdsStateProvider.getDetailedAdState(),
            playerPresenter.stateObserver(),
            flow(playerPresenter.videoTimeObservable),
            { theatreAdsState, playerPresenterState, _ ->
                val currentVideoTimeInMs = playerPresenter.getCurrentVideoTimeInMs()
                createVodMediaNotificationViewState(theatreAdsState, playerPresenterState, currentVideoTimeInMs?.toLong())
            })
    }

    private fun createVodMediaNotificationViewState(
        state: TheatreAdsState,
        playerPresenterState: PlayerPresenterState,
        position: Long?
    ): MediaNotificationViewState {
        // In the ad branches the position is not passed on, so the notification offers no seeking
        // while an ad plays.
        val playbackState = when (state) {
            TheatreAdsState.DisplayAdActive,
            TheatreAdsState.NoAdActive -> createPlaybackState(playerPresenterState, position)
            is TheatreAdsState.AudioAdActive -> getPlaybackStateCompatForAdState(state.isPaused)
            is TheatreAdsState.VideoAdActive -> getPlaybackStateCompatForAdState(state.isPaused)
        }
        return MediaNotificationViewState.Vod(
            playbackState = playbackState,
            isAdActive = state.isInterruptiveAdActive(),
            vodDuration = playerPresenter.getVideoDurationInMs(),
            currentPlaybackPosition = playerPresenter.getCurrentVideoTimeInMs()
        )
    }

    /**
     * Unlike play and pause, seeks act on the presenter directly, with the Long position narrowed
     * to Int.
     */
    override fun seekTo(position: Long) {
        playerPresenter.seekTo(position.toInt(), SeekTrigger.SEEKBAR)
    }

    override fun onFastForward() {
        // Skips forward 30 seconds (30,000 ms).
        playerPresenter.seekBy(30000, SeekTrigger.FORWARD_BUTTON)
    }

    override fun onRewind() {
        // Skips back 10 seconds (10,000 ms).
        playerPresenter.seekBy(-10000, SeekTrigger.BACK_BUTTON)
    }

    /**
     * Published as an overlay event so it follows the same path as the on-screen play control.
     */
    override fun onPlay() {
        overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PlayClicked)
    }

    override fun onPause() {
        overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PauseClicked)
    }

    /**
     * Stopping the session only publishes a pause event; the player itself is never stopped here.
     */
    override fun onSessionStopped() {
        onPause()
    }
}
