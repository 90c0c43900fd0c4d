/*
 * Tracks whether the current user's broadcast is live and, while it is, subscribes to pubsub
 * viewer-count updates for the channel. Live-status updates, those counts and the viewer-count
 * visibility preference each become an UpdateEvent, which the reducer folds into a single State.
 * Online connects the listener, while Offline and Unknown disconnect it, and every state change is
 * rendered to the attached view. View clicks with a positive count are re-emitted through
 * observeViewEvents, and observeViewerCountUpdates exposes the count alone.
 */
package tv.twitch.android.shared.broadcast.viewercount

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import tv.twitch.android.app.broadcast.LiveStatus
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider
import tv.twitch.android.shared.broadcast.preferences.BroadcastPreferenceUpdate
import tv.twitch.android.shared.broadcast.preferences.BroadcastPreferenceUpdateTopic
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient
import tv.twitch.android.util.safeSubscribe

class BroadcastViewerCountPresenter @Inject constructor(
    broadcastingSharedPreferences: BroadcastingSharedPreferences,
    private val channelInfo: ChannelInfo,
    currentUserLiveStatusProvider: CurrentUserLiveStatusProvider,
    private val streamUpdatePubSubClient: StreamUpdatePubSubClient
) : RxPresenter<BroadcastViewerCountPresenter.State, BroadcastViewerCountViewDelegate>() {

    private var streamUpdatesDisposable: Disposable? by AutoDisposeProperty(DisposeOn.DESTROY)

    /**
     * Starts disconnected with a count of 0, reading visibility from the stored preference so the
     * first render already honours it.
     */
    private val stateMachine = StateMachine(
        initialState = State(
            isViewerCountListenerConnected = false,
            viewerCount = 0,
            isViewerCountEnabled = broadcastingSharedPreferences.gameBroadcastShowViewerCount
        ),
        reducer = ::processStateUpdate
    )

    private val eventDispatcher: EventDispatcher<Event> = EventDispatcher()

    init {
        // The state machine must be registered before state changes can be rendered or events
        // pushed.
        registerStateMachine(stateMachine)
        renderViewOnStateChange()

        // Only ViewerCountVisibility updates are kept from the preference topic, and each one
        // becomes a visibility event for the reducer.
        broadcastingSharedPreferences
            .observeBroadcastPreferenceUpdate(BroadcastPreferenceUpdateTopic.ViewerCountVisibility)
            .ofType(BroadcastPreferenceUpdate.ViewerCountVisibility::class.java)
            .directSubscribe { viewerCountVisibility ->
                stateMachine.pushEvent(UpdateEvent.ViewerCountVisibilityUpdated(viewerCountVisibility.isVisible))
            }

        // Live status alone decides whether the pubsub listener is connected.
        currentUserLiveStatusProvider.currentUserStatusUpdates
            .directSubscribe(::onCurrentUserLiveStatusUpdates)
    }

    /**
     * Each attached view's events are subscribed here, after the base attach has run.
     */
    override fun attach(viewDelegate: BroadcastViewerCountViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.eventObserver()
            .directSubscribe {
                when (it) {
                    is BroadcastViewerCountViewDelegate.Event.ViewerCountClicked ->
                        if (it.viewerCount > 0) {
                            eventDispatcher.pushEvent(Event.ViewerCountClicked)
                        }
                }
            }
    }

    /**
     * Disposes the pubsub subscription and marks the state disconnected before the base teardown
     * runs.
     */
    override fun onDestroy() {
        disconnectViewerCountListener()
        super.onDestroy()
    }

    /**
     * Emits a value only when the count itself changes, so connection or visibility changes that
     * leave it at, say, 5 produce no second 5.
     */
    fun observeViewerCountUpdates(): Flowable<Int> = stateObserver()
        .map(State::viewerCount)
        .distinctUntilChanged()

    fun observeViewEvents(): Flowable<Event> = eventDispatcher.eventObserver()

    /**
     * Unknown is treated like Offline, so an unclear status disconnects the listener.
     */
    private fun onCurrentUserLiveStatusUpdates(liveStatus: LiveStatus) {
        when (liveStatus) {
            is LiveStatus.Online -> connectViewerCountListener()
            LiveStatus.Offline, LiveStatus.Unknown -> disconnectViewerCountListener()
        }
    }

    /**
     * Subscribes with the channel id as a string and then marks the state connected. The count
     * keeps its previous value until the first pubsub update arrives.
     */
    private fun connectViewerCountListener() {
        streamUpdatesDisposable =
            streamUpdatePubSubClient
                .streamViewerCountUpdates(channelInfo.id.toString())
                .safeSubscribe { viewerCount ->
                    stateMachine.pushEvent(UpdateEvent.ViewerCountUpdated(viewerCount))
                }

        stateMachine.pushEvent(UpdateEvent.ViewerCountListenerConnectionUpdated(true))
    }

    /**
     * Works even if no subscription exists, because the dispose call is null-safe and the state is
     * still set to disconnected. The stored count is not reset here.
     */
    private fun disconnectViewerCountListener() {
        streamUpdatesDisposable?.dispose()

        stateMachine.pushEvent(UpdateEvent.ViewerCountListenerConnectionUpdated(false))
    }

    /**
     * Each event replaces exactly one field of the state and never produces an action.
     */
    private fun processStateUpdate(
        state: State,
        event: UpdateEvent
    ): StateAndAction<State, Nothing> = when (event) {
        is UpdateEvent.ViewerCountListenerConnectionUpdated -> noAction(
            state.copy(
                isViewerCountListenerConnected = event.isConnected
            )
        )
        is UpdateEvent.ViewerCountUpdated -> noAction(state.copy(viewerCount = event.viewerCount))
        is UpdateEvent.ViewerCountVisibilityUpdated -> noAction(
            state.copy(
                isViewerCountEnabled = event.isViewerCountEnabled
            )
        )
    }

    /**
     * Internal inputs to the reducer, never exposed outside the presenter.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class ViewerCountListenerConnectionUpdated(val isConnected: Boolean) : UpdateEvent()
        data class ViewerCountUpdated(val viewerCount: Int) : UpdateEvent()
        data class ViewerCountVisibilityUpdated(val isViewerCountEnabled: Boolean) : UpdateEvent()
    }

    /**
     * Outward events for observers of observeViewEvents.
     */
    sealed class Event {
        object ViewerCountClicked : Event()
    }

    /**
     * Serves as both presenter state and view state, so the view delegate renders it directly.
     */
    data class State(
        val isViewerCountListenerConnected: Boolean,
        val viewerCount: Int,
        val isViewerCountEnabled: Boolean
    ) : PresenterState, ViewDelegateState
}
