/*
 * Drives the paused-ad overlay from two inputs, the detailed ad state and the player mode. The ad
 * state feeds both the embedded play/pause presenter, which shows Paused, Playing or Hidden, and
 * this presenter's own visibility, which also needs a full-size video player.
 * viewDelegateFactory.inflate() is called last, after these subscriptions are set up. attach then
 * hands the overlay's container to the play/pause presenter.
 */
package tv.twitch.android.shared.player.overlay.ad

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.hasVideoPlayer
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.player.overlay.stream.PlayPausePresenter
import tv.twitch.android.shared.player.overlay.stream.PlayPauseViewDelegate
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider

/**
 * Shows the play/pause button over the full-size video player while a video or audio ad is paused,
 * so the viewer can resume it; hidden otherwise.
 */
class AdPausedOverlayPresenter @Inject constructor(
    viewDelegateFactory: AdPausedOverlayViewDelegateFactory,
    private val playPausePresenter: PlayPausePresenter,
    playerModeProvider: PlayerModeProvider,
    theatreAdsStateProvider: TheatreAdsStateProvider,
) : RxPresenter<AdPausedOverlayPresenter.State, AdPausedOverlayViewDelegate>() {

    data class State(val isVisible: Boolean) : PresenterState, ViewDelegateState

    init {
        registerSubPresenterForLifecycleEvents(playPausePresenter)
        renderViewOnStateChange()
        registerWithContainer(viewDelegateFactory)

        // No ad state (null) counts as not paused, so the overlay stays hidden.
        val isAdPaused = theatreAdsStateProvider.getDetailedAdState().map { it.isAdPaused() == true }
        // The button itself gets three states, so null means no ad and the button is hidden rather
        // than shown as playing.
        playPausePresenter.bind(
            theatreAdsStateProvider.getDetailedAdState().map {
                when (it.isAdPaused()) {
                    true -> PlayPausePresenter.State.Paused
                    false -> PlayPausePresenter.State.Playing
                    null -> PlayPausePresenter.State.Hidden
                }
            }
        )
        // combineLatest emits only once both sources have emitted. distinctUntilChanged then drops
        // repeats: a switch between two full-size player modes leaves isVisible true and pushes
        // nothing.
        directSubscribe(
            Flowable.combineLatest(isAdPaused, playerModeProvider.playerModeObserver()) { paused, mode ->
                State(isVisible = paused && isFullVideoPlayer(mode))
            }.distinctUntilChanged()
        ) { pushState(it) }
        viewDelegateFactory.inflate()
    }

    override fun attach(viewDelegate: AdPausedOverlayViewDelegate) {
        super.attach(viewDelegate)
        playPausePresenter.attach(PlayPauseViewDelegate(viewDelegate.playPauseContainer))
    }

    private fun isFullVideoPlayer(mode: PlayerMode) = mode.hasVideoPlayer() && !mode.isMiniOrPipPlayerMode()
}
