/*
 * Runs the post-stream feedback form. Every view and state pair is rendered onto the form, and
 * view events are turned into tracker calls or outward ViewEvents. The form starts collapsed in
 * RatingOnly and moves to RatingPicked when the user picks a rating. Submitting or skipping never
 * changes the state; the form stays as it is until resetToDefault pushes RatingOnly again. Owners
 * watch viewEventObserver to learn when the user is done and must dismiss the form themselves.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import androidx.annotation.VisibleForTesting

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.broadcast.tracker.BroadcastOverlayTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

class BroadcastFeedbackPresenter @Inject constructor(
    private val broadcastOverlayTracker: BroadcastOverlayTracker,
) : RxPresenter<BroadcastFeedbackPresenter.State, BroadcastFeedbackViewDelegate>() {

    private val viewEventDispatcher = EventDispatcher<BroadcastFeedbackPresenter.ViewEvent>()
    /**
     * Emits FeedbackSubmitted or FeedbackSkipped, after the matching tracker call has already run.
     */
    val viewEventObserver: Flowable<BroadcastFeedbackPresenter.ViewEvent> =
        viewEventDispatcher.eventObserver()

    init {
        // Subscribed in init, so states pushed before a view is attached are still rendered once a
        // view arrives.
        directSubscribe(viewAndStateObserver(), onNext = { (viewDelegate, state) ->
            onViewAndStateChanged(viewDelegate, state)
        })
    }

    override fun attach(viewDelegate: BroadcastFeedbackViewDelegate) {
        super.attach(viewDelegate)

        // View events are subscribed per attach, so each attached view delegate feeds onViewEvent.
        directSubscribe(viewDelegate.eventObserver(), onNext = ::onViewEvent)
    }

    fun resetToDefault() {
        pushState(State.RatingOnly)
    }

    private fun onViewAndStateChanged(viewDelegate: BroadcastFeedbackViewDelegate, state: State) {
        // The shown event is logged each time a RatingOnly pair is handled, before the view
        // renders it.
        if (state == State.RatingOnly) broadcastOverlayTracker.trackFeedbackFormShown()
        viewDelegate.render(state)
    }

    @VisibleForTesting
    internal fun onViewEvent(event: BroadcastFeedbackViewDelegate.Event) {
        when (event) {
            is BroadcastFeedbackViewDelegate.Event.SubmitPressed -> {
                // Rating and text go to the tracker as the view sent them, with no checks here,
                // and can be 0 and empty.
                broadcastOverlayTracker.submitUserFeedback(event.rating, event.feedback)
                viewEventDispatcher.pushEvent(ViewEvent.FeedbackSubmitted)
            }
            BroadcastFeedbackViewDelegate.Event.RatingPicked -> {
                // This state makes the view expand to show the text box and the submit button.
                pushState(State.RatingPicked)
            }
            BroadcastFeedbackViewDelegate.Event.SkipPressed -> {
                broadcastOverlayTracker.trackFeedbackSkipped()
                viewEventDispatcher.pushEvent(ViewEvent.FeedbackSkipped)
            }
        }
    }

    sealed class State : PresenterState, ViewDelegateState {
        object RatingOnly : State()
        object RatingPicked : State()
    }

    sealed class ViewEvent {
        object FeedbackSubmitted : ViewEvent()
        object FeedbackSkipped : ViewEvent()
    }
}
