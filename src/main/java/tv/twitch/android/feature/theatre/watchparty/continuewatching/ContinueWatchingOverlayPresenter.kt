/*
 * Shows an overlay offering to continue on Prime Video and, once a stream is known, runs a
 * ten-second countdown that exits the watch party for that stream when it finishes.
 * setWatchPartyInfo pushes the state holding the link and stream. attach pairs each view click
 * with the latest state to open the link and emit a ViewEvent. onActive starts the countdown
 * pipeline, which restarts only when the stream id changes and is disposed when the presenter goes
 * inactive.
 */
package tv.twitch.android.feature.theatre.watchparty.continuewatching

import io.reactivex.Flowable
import java.util.Calendar
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.theatre.watchparty.WatchPartyRouter
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter
import tv.twitch.android.util.CalendarProvider

class ContinueWatchingOverlayPresenter @Inject constructor(
    val viewDelegateFactory: ContinueWatchingViewDelegateFactory,
    private val continueWatchingRouter: ContinueWatchingRouter,
    private val watchPartyRouter: WatchPartyRouter,
    private val countdownTextPresenter: CountdownTextPresenter,
    private val calendarProvider: CalendarProvider
) : RxPresenter<ContinueWatchingOverlayPresenter.State, ContinueWatchingViewDelegate>() {

    private val viewEventDispatcher = EventDispatcher<ViewEvent>()

    init {
        registerViewFactory(viewDelegateFactory)
        renderViewOnStateChange()

        // Register the countdown text sub presenter
        registerSubPresenterForLifecycleEvents(countdownTextPresenter)
    }

    sealed class ViewEvent {
        object ContinueWatchingClicked: ViewEvent()
    }

    data class State(
        val primeVideoLink: String,
        val streamModel: StreamModel?
    ) : PresenterState, ViewDelegateState

    fun setWatchPartyInfo(watchParty: WatchParty, stream: StreamModel) {
        // Falls back to the default storefront constant when the watch party has no link, so state
        // always carries a non-null link.
        val primeVideoLink = watchParty.primeVideoLink ?: PRIME_VIDEO_LINK
        pushState(State(primeVideoLink, stream))
    }

    /**
     * Visibility goes through the factory, inflating or detaching the view, and leaves state
     * untouched.
     */
    fun show() = viewDelegateFactory.inflate()

    fun hide() = viewDelegateFactory.detach()

    fun viewEventObserver() = viewEventDispatcher.eventObserver()

    override fun attach(viewDelegate: ContinueWatchingViewDelegate) {
        super.attach(viewDelegate)

        viewDelegate.attachCountdownTextPresenter(countdownTextPresenter)

        // withLatestFrom drops clicks that arrive before any state exists, so a click before
        // setWatchPartyInfo does nothing.
        viewDelegate.eventObserver()
            .withLatestFrom(stateObserver()) { viewEvent, state -> viewEvent to state }
            .directSubscribe(DisposeOn.VIEW_DETACHED) { (event, state) ->
                when (event) {
                    is ContinueWatchingViewDelegate.Event.ContinueWatchingClicked -> onContinueWatchingClicked(state)
                }
            }
    }

    private fun onContinueWatchingClicked(state: State) {
        // Observers of viewEventObserver receive the click before the browser is launched.
        viewEventDispatcher.pushEvent(ViewEvent.ContinueWatchingClicked)

        continueWatchingRouter.navigateToPrimeVideo(state.primeVideoLink)
    }

    override fun onActive() {
        super.onActive()
        initiateCountdownToExit()
    }

    /**
     * A state without a stream maps to never(), idling until one arrives; distinctUntilChanged on
     * id means re-pushing the same stream does not restart the countdown.
     */
    private fun initiateCountdownToExit() {
        viewAndStateObserver()
            .switchMap { (_, state) -> state.streamModel?.let { Flowable.just(it) } ?: Flowable.never() }
            .distinctUntilChanged { it.id }
            .doOnNext {
                // Runs before the inner switchMap subscribes, so each new stream id resets and
                // restarts the countdown.
                resetCountdown()
            }.switchMap { channel ->
                countdownTextPresenter.stateObserver()
                    .distinctUntilChanged()
                    .map { state -> channel to state }
            }
            .directSubscribe(DisposeOn.INACTIVE) { (channel, state) ->
                when(state) {
                    is CountdownTextPresenter.State.Init, is CountdownTextPresenter.State.CountdownInProgress -> {}
                    // Only the finish state acts, exiting for the stream that started this
                    // countdown.
                    CountdownTextPresenter.State.CountdownFinish -> { watchPartyRouter.exitWatchParty(channel) }
                }
            }
    }

    private fun resetCountdown() {
        countdownTextPresenter.reset()

        // The deadline is now plus WAIT_TIME_BEFORE_EXIT seconds, e.g. 12:00:00 becomes 12:00:10.
        calendarProvider.getCalendarInstance().let { calendar ->
            calendar.add(Calendar.SECOND, WAIT_TIME_BEFORE_EXIT)
            countdownTextPresenter.updateCountdown(calendar)
            countdownTextPresenter.show()
        }
    }

    companion object {
        private const val PRIME_VIDEO_LINK = "https://www.amazon.com/gp/video/storefront/"
        private const val WAIT_TIME_BEFORE_EXIT = 10
    }
}
