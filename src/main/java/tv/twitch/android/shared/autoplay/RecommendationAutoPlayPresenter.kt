package tv.twitch.android.shared.autoplay

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.Playable
import tv.twitch.android.shared.autoplay.fetcher.RecommendationFetcher
import tv.twitch.android.shared.autoplay.models.PostPlayRecommendation

/**
 * Presenter for managing the present recommendation state and driving the rendering via [AutoplayOverlayViewDelegate].
 *
 * @property autoplayOverlayTracker - tracker to notify of overlay events
 * @property recommendationFetcher - fetcher of the next recommendation
 */
class RecommendationAutoPlayPresenter<T : Playable>(
    private val autoplayOverlayTracker: AutoplayOverlayTracker<T>,
    private val recommendationFetcher: RecommendationFetcher<T>
) : RxPresenter<RecommendationAutoPlayPresenter.State<T>, AutoplayOverlayViewDelegate>() {

    /**
     * Covariant P lets the State<Nothing> objects stand in for State<T> with any T.
     */
    sealed class State<out P : Playable> : PresenterState, ViewDelegateState {
        data class RecommendationShown<T : Playable>(val recommendation: T) : State<T>()
        object TimerReset : State<Nothing>()
        object OverlayVisible : State<Nothing>()
        object OverlayHidden : State<Nothing>()
    }

    sealed class Event {
        /**
         * Event that the presenter finished up without the requested recommendation being chosen
         */
        object RecommendationCancelled : Event()

        /**
         * Event that a recommendation was finished up by the presenter and the recommendation
         * was chosen to continue playback
         */
        data class RecommendationChosen(val recommendation: Playable) : Event()
    }

    /**
     * Event to notify internal subscribers that the presenter was told to render
     * a recommendation overlay. This is kept separate from direct UI state in order
     * to properly track [RecommendationUpdated] and [State.RecommendationShown], as the shown event
     * should only be fired if a recommendation overlay has been requested but may need to wait until
     * a recommendation has been fetched.
     */
    private object ShowRecommendationRequested

    data class RecommendationUpdated<P : Playable>(val recommendation: PostPlayRecommendation<P>)

    private val presenterEventDispatcher = EventDispatcher<Event>()
    val eventObserver: Flowable<Event> = presenterEventDispatcher.eventObserver()

    private val recommendedModelStateObserver = StateObserver<RecommendationUpdated<T>>()
    private val recommendationShownDispatcher = EventDispatcher<ShowRecommendationRequested>()

    init {
        directSubscribe(viewAndStateObserver()) { (viewDelegate, presenterState) ->
            onViewAndStateUpdated(viewDelegate, presenterState)
        }
        /**
         * The tracker's content type follows every fetched recommendation, whether or not it is
         * ever shown.
         */
        directSubscribe(recommendedModelStateObserver.stateObserver()) { updatedEvent ->
            autoplayOverlayTracker.contentType = updatedEvent.recommendation.source
        }
        /**
         * A show request only emits once a recommendation has been fetched; requests before the
         * first fetch are dropped, and later ones use the most recently fetched recommendation.
         */
        directSubscribe(
            recommendationShownDispatcher.eventObserver()
                .withLatestFrom(recommendedModelStateObserver.stateObserver()) { _, latestRecommendationUpdated ->
                    latestRecommendationUpdated.recommendation.model
                })
        {
            pushState(State.RecommendationShown(it))
        }

        /**
         * Starts every presenter from a reset timer state.
         */
        resetAutoplay()
    }

    override fun attach(viewDelegate: AutoplayOverlayViewDelegate) {
        super.attach(viewDelegate)

        // View events are paired with the latest fetched recommendation in the same way; events
        // before the first fetch are dropped.
        directSubscribe(viewDelegate.eventObserver()
            .withLatestFrom(recommendedModelStateObserver.stateObserver()) { viewEvent, updatedEvent ->
                viewEvent to updatedEvent.recommendation.model
            })
        { (viewEvent, recommendedItem) ->
            onViewEvent(viewEvent, recommendedItem)
        }
    }

    /**
     * Pushed before super.onDestroy so the reset state is emitted before the presenter's own
     * teardown.
     */
    override fun onDestroy() {
        pushState(State.TimerReset)
        super.onDestroy()
    }

    /**
     * Only RecommendationShown is tracked here; every state, including the empty branches, is
     * still rendered.
     */
    private fun onViewAndStateUpdated(viewDelegate: AutoplayOverlayViewDelegate, presenterState: State<T>) {
        when (presenterState) {
            is State.RecommendationShown -> autoplayOverlayTracker.onPlayerRecShow(presenterState.recommendation)
            is State.OverlayHidden -> {
            }
            is State.OverlayVisible -> {
            }
            is State.TimerReset -> {
            }
        }

        viewDelegate.render(presenterState)
    }

    /**
     * Play click and timer finish both choose the recommendation and differ only in the tracking
     * call; cancel is not tracked.
     */
    private fun onViewEvent(viewEvent: AutoplayOverlayViewDelegate.Event, recommendedItem: T) {
        when (viewEvent) {
            AutoplayOverlayViewDelegate.Event.PlayClicked -> {
                autoplayOverlayTracker.onPlayerRecSelect(recommendedItem)
                presenterEventDispatcher.pushEvent(Event.RecommendationChosen(recommendedItem))
            }
            AutoplayOverlayViewDelegate.Event.TimerFinished -> {
                autoplayOverlayTracker.onPlayerRecAutoPlay(recommendedItem)
                presenterEventDispatcher.pushEvent(Event.RecommendationChosen(recommendedItem))
            }
            AutoplayOverlayViewDelegate.Event.CancelClicked -> presenterEventDispatcher.pushEvent(Event.RecommendationCancelled)
        }
    }

    /**
     * Prepares presenter for showing the [PostPlayRecommendation] from the currently playing [Playable].
     */
    fun prepareRecommendationForCurrentModel(model: T) {
        // Until the new fetch completes, the previous recommendation stays the latest one, so show
        // requests and view events in that window still refer to it.
        resetAutoplay()
        asyncSubscribe(recommendationFetcher.fetchRecommendation(model)) {
            recommendedModelStateObserver.pushState(RecommendationUpdated(it))
        }
    }

    /**
     * Presents the currently loaded recommendation
     */
    fun presentAutoplayRecommendation() {
        recommendationShownDispatcher.pushEvent(ShowRecommendationRequested)
    }

    /**
     * Shows the autoplay overlay.
     */
    fun showOverlay() {
        pushState(State.OverlayVisible)
    }

    /**
     * Hides the autoplay overlay.
     */
    fun hideOverlay() {
        pushState(State.OverlayHidden)
    }

    /**
     * Resets the autoplay timer
     */
    fun resetAutoplay() {
        pushState(State.TimerReset)
    }
}
