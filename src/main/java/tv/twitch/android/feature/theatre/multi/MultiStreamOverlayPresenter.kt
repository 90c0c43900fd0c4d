/*
 * Merges the multi-stream overlay's button taps and the primary player's overlay events into one
 * stream of PlayerOverlayEvents, served by getPlayerOverlayEventsSubject. The view delegate's
 * MultiStreamOverlayEvents are mapped one-to-one onto PlayerOverlayEvents. The primary player's
 * own overlay events are forwarded through the same subject. Show and hide events from the shared
 * layout controller fan out to every player overlay in the current state. The layout fan-out,
 * viewer count and title updates act only after updateCurrentPlayerState has supplied a state;
 * until then they do nothing.
 */
package tv.twitch.android.feature.theatre.multi

import android.view.ViewGroup
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.overlay.OverlayLayoutConfiguration
import tv.twitch.android.shared.player.overlay.OverlayLayoutController
import tv.twitch.android.shared.player.overlay.OverlayLayoutEvents
import tv.twitch.android.shared.player.overlay.PlayerOverlayEvents
import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter
import tv.twitch.android.shared.player.overlay.stream.PlayPausePresenter
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.util.safeSubscribe

@FragmentScope
class MultiStreamOverlayPresenter @Inject constructor(
    private val multiStreamConfig: MultiStreamPresenter.MultiStreamConfig,
    override val overlayLayoutController: OverlayLayoutController,
    private val landscapeChatHelper: LandscapeChatHelper,
    private val theatreLayoutPreferences: TheatreLayoutPreferences
) : BasePresenter(), StreamOverlayPresenter {

    private var multiStreamOverlayViewDelegate: MultiStreamOverlayViewDelegate? = null

    /**
     * Both sources publish into this one subject, so subscribers cannot tell a view tap from a
     * forwarded player event.
     */
    private val playerOverlayEventsSubject = PublishSubject.create<PlayerOverlayEvents>()
    /**
     * Stays null until updateCurrentPlayerState runs, and passing null there resets it. While it
     * is null, every method that reads it is a no-op.
     */
    private var currentState: MultiStreamPlayerStateEvent.CurrentState? = null
    /**
     * Holds only the forwarding subscription to the current primary player. It is cleared on each
     * state change, which leaves the view and layout subscriptions under autoDispose untouched.
     */
    private val overlayDisposables = CompositeDisposable()

    init {
        // Tying the container to autoDispose ends any remaining forwarding when the presenter is
        // torn down.
        autoDispose(overlayDisposables)
        // Copies the shared controller's show and hide onto each player's own controller, so every
        // tile's overlay toggles together. Any other layout event is ignored.
        autoDispose(overlayLayoutController.getOverlayLayoutEvents().safeSubscribe {
            if (it == OverlayLayoutEvents.ShowOverlay) {
                currentState?.playerStates?.forEach { state ->
                    state.playerOverlay.overlayLayoutController.showOverlay()
                }
            } else if (it == OverlayLayoutEvents.HideOverlay) {
                currentState?.playerStates?.forEach { state ->
                    state.playerOverlay.overlayLayoutController.hideOverlay()
                }
            }
        })
    }

    override fun inflateViewDelegate(container: ViewGroup) {
        // Only the first call inflates. A later call with another container keeps the existing
        // delegate and adds no duplicate subscription.
        if (multiStreamOverlayViewDelegate == null) {
            multiStreamOverlayViewDelegate =
                MultiStreamOverlayViewDelegate.createAndAddToContainer(
                    container.context,
                    container,
                    overlayLayoutController,
                    multiStreamConfig.refreshEnabled
                ).apply {
                    // This subscription lasts for the presenter's lifetime, not one state's, so it
                    // stays out of overlayDisposables.
                    autoDispose(this.getOverlayEvents().safeSubscribe { event ->
                        when (event) {
                            MultiStreamOverlayEvents.Back -> playerOverlayEventsSubject.onNext(
                                PlayerOverlayEvents.Back
                            )
                            MultiStreamOverlayEvents.ShowChat -> playerOverlayEventsSubject.onNext(
                                PlayerOverlayEvents.ShowChat
                            )
                            MultiStreamOverlayEvents.StreamSelector -> playerOverlayEventsSubject.onNext(
                                PlayerOverlayEvents.StreamSelector
                            )
                            MultiStreamOverlayEvents.Refresh -> playerOverlayEventsSubject.onNext(
                                PlayerOverlayEvents.Refresh
                            )
                            // A fullscreen tap reaches subscribers as ExpandVideo.
                            MultiStreamOverlayEvents.Fullscreen -> playerOverlayEventsSubject.onNext(
                                PlayerOverlayEvents.ExpandVideo
                            )
                        }
                    })
                }
        }
    }

    fun updateCurrentPlayerState(currentState: MultiStreamPlayerStateEvent.CurrentState?) {
        this.currentState = currentState

        // Clearing first stops forwarding from the previous primary player, so a player that is no
        // longer primary cannot leak events. With a null state or no primary player, nothing is
        // forwarded afterwards.
        overlayDisposables.clear()
        currentState?.primaryPlayerState?.let {
            overlayDisposables.add(
                it.playerOverlay.getPlayerOverlayEventsSubject().safeSubscribe { event ->
                    playerOverlayEventsSubject.onNext(event)
                }
            )
        }
    }

    fun setRefreshButtonEnabled(enabled: Boolean) {
        multiStreamOverlayViewDelegate?.setRefreshButtonEnabled(enabled)
    }

    override fun bindConfiguration(overlayLayoutConfiguration: OverlayLayoutConfiguration) {
    }

    override fun bindPlayerPlayPauseEvents(mappedPlayerEvents: Flowable<PlayPausePresenter.State>) {
    }

    override fun updateViewerCount(count: Int) {
        // Only the primary player's overlay receives the count; the other tiles are not updated.
        currentState?.primaryPlayerState?.let { state ->
            state.playerOverlay.updateViewerCount(count)
        }
    }

    override fun getPlayerOverlayEventsSubject(): Flowable<PlayerOverlayEvents> {
        // With LATEST, a slow consumer sees only the newest pending event, and earlier ones are
        // dropped.
        return playerOverlayEventsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun updateStreamTitle() {
        // Unlike the viewer count, the title refresh goes to every player in the state.
        currentState?.playerStates?.forEach { it.playerOverlay.updateStreamTitle() }
    }

    fun showSwipeUserEducation() {
        multiStreamOverlayViewDelegate?.showSwipeUserEducation()
    }
}
