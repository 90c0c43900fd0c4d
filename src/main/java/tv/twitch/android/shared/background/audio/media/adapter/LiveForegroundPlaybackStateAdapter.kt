/*
 * Builds live-stream media notification states while the player is in the foreground, merging the
 * detailed ad state with the player state so that interruptive audio or video ads control what the
 * notification shows. Play and pause taps do not touch the player directly; they are published as
 * overlay media-control events for other code to act on. Ending the session is handled as a pause.
 */
package tv.twitch.android.shared.background.audio.media.adapter

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.background.audio.media.MediaNotificationViewState
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent

@JvmSuppressWildcards
class LiveForegroundPlaybackStateAdapter @Inject constructor(
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val playerPresenter: PlayerPresenter,
    private val overlayEventUpdater: DataUpdater<RxPlayerOverlayEvent>
) : MediaSessionPlaybackStateAdapter {
    companion object {}

    override fun observePlaybackState(): Flowable<MediaNotificationViewState> {
        // combineLatest emits only once both the ad state and the player state have produced a
        // value, then again whenever either one changes.
        return Flowable.combineLatest(
            theatreAdsStateProvider.getDetailedAdState(),
            playerPresenter.stateObserver(),
            { theatreAdsState, playerPresenterState ->
                createLiveMediaNotificationViewState(theatreAdsState, playerPresenterState)
            })
    }

    private fun createLiveMediaNotificationViewState(
        state: TheatreAdsState,
        playerPresenterState: PlayerPresenterState
    ): MediaNotificationViewState {
        // With no ad or only a display ad, the player state decides; during an audio or video ad
        // only the ad's paused flag matters, whatever the player reports.
        val playbackState = when (state) {
            TheatreAdsState.DisplayAdActive,
            TheatreAdsState.NoAdActive -> createPlaybackState(playerPresenterState, null)
            is TheatreAdsState.AudioAdActive -> getPlaybackStateCompatForAdState(state.isPaused)
            is TheatreAdsState.VideoAdActive -> getPlaybackStateCompatForAdState(state.isPaused)
        }
        // isAdActive comes from the ad state alone, so it is false for display ads even though
        // they are a kind of ad.
        return MediaNotificationViewState.Live(
            playbackState = playbackState,
            isAdActive = state.isInterruptiveAdActive()
        )
    }

    override fun seekTo(position: Long) {}

    override fun onFastForward() {}

    override fun onRewind() {}

    /**
     * Routing through the overlay event stream makes notification taps behave like the on-screen
     * play control.
     */
    override fun onPlay() {
        overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PlayClicked)
    }

    override fun onPause() {
        overlayEventUpdater.pushUpdate(RxPlayerOverlayEvent.MediaControls.PauseClicked)
    }

    /**
     * Stopping the session only pauses playback; the player is not stopped.
     */
    override fun onSessionStopped() {
        onPause()
    }
}
