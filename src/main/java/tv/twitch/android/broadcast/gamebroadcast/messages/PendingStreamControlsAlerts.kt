/*
 * Buffers incoming chat messages and activity feed items and releases them one at a time as stream
 * controls alerts. Throttled chat batches and feed items become update events on a single state
 * updater. Its reducer appends them to bounded queues and then, if no alert is showing, polls one
 * item, feed items before chat, and pushes it to subscribers of observe(). After each alert,
 * prepareNextAlert must be called or the in-flight flag stays set and nothing further is emitted.
 * While caching is disabled, both queues are emptied and new arrivals are dropped.
 */
package tv.twitch.android.broadcast.gamebroadcast.messages

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.activityfeed.data.ActivityFeedItemProvider
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedItemModel
import tv.twitch.android.shared.broadcast.models.StreamControlsAlertType
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.util.LimitedQueue
import tv.twitch.chat.ChatLiveMessage

class PendingStreamControlsAlerts @Inject constructor(
    activityFeedItemProvider: ActivityFeedItemProvider,
    chatConnectionController: ChatConnectionController,
    private val broadcastPrefs: BroadcastingSharedPreferences,
    private val accountManager: TwitchAccountManager
) : RxPresenter<PendingStreamControlsAlerts.State, BaseViewDelegate>() {

    companion object {
        /**
        Max number of pending alerts kept in each queue
         */
        private const val MAX_CACHED_MESSAGES = 10
    }

    private val streamControlsAlertEventDispatcher = EventDispatcher<StreamControlsAlert>()
    /**
     * Caching starts enabled with nothing in flight. The two queues created here are mutated in
     * place and passed into every later State, so all states share these same instances.
     */
    private val stateUpdater: StateUpdater<State, UpdateEvent> = object : StateUpdater<State, UpdateEvent>(
        State(
            isAlertCachingEnabled = true,
            chatMessagesQueue = LimitedQueue(MAX_CACHED_MESSAGES),
            activityFeedAlerts = LimitedQueue(MAX_CACHED_MESSAGES),
            isAlertInFlight = false
        )
    ) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return updateState(currentState, updateEvent)
        }
    }

    init {
        registerStateUpdater(stateUpdater)

        // throttleLatest lets at most one batch through per 800 ms window and drops intermediate
        // batches rather than merging them, so messages in a dropped batch are never queued.
        chatConnectionController.observeMessagesReceived()
            .throttleLatest(800, TimeUnit.MILLISECONDS).directSubscribe {
                stateUpdater.pushStateUpdate(UpdateEvent.ChatMessagesReceived(it.messages))
            }

        activityFeedItemProvider.eventObserver().directSubscribe {
            stateUpdater.pushStateUpdate(UpdateEvent.ActivityFeedAlertReceived(it))
        }
    }

    fun observe(): Flowable<StreamControlsAlert> {
        return streamControlsAlertEventDispatcher.eventObserver()
    }

    /**
     * Clearing the in-flight flag lets the same reducer pass dispatch the next queued item. If
     * both queues are empty, the next arrival is dispatched as soon as it is reduced.
     */
    fun prepareNextAlert() {
        stateUpdater.pushStateUpdate(UpdateEvent.AlertDisplayCompleted)
    }

    fun clearAndDisablePendingAlerts() {
        stateUpdater.pushStateUpdate(UpdateEvent.PendingAlertsCacheClearedAndDisabled)
    }

    fun enableAlertCaching() {
        stateUpdater.pushStateUpdate(UpdateEvent.PendingAlertsCacheEnabled)
    }

    /**
     * Derives the next state from one event: first the caching flag, then the in-flight flag, then
     * the queue contents, and finally at most one dispatch.
     */
    private fun updateState(state: State, event: UpdateEvent): State {
        val enabled = when (event) {
            is UpdateEvent.PendingAlertsCacheEnabled -> true
            is UpdateEvent.PendingAlertsCacheClearedAndDisabled -> false
            else -> state.isAlertCachingEnabled
        }

        // This is a var because it is set to true below when an alert is actually pushed.
        var isAlertInFlight = when (event) {
            is UpdateEvent.AlertDisplayCompleted -> false
            else -> state.isAlertInFlight
        }

        // When caching is off, which includes the event that turns it off, every event clears this
        // queue, so chat arriving while disabled is discarded.
        val chatMessagesQueue = if (enabled) {
            when (event) {
                is UpdateEvent.ChatMessagesReceived -> state.chatMessagesQueue.also {
                    event.messages.forEach { message -> it.offer(message) }
                }
                is UpdateEvent.PendingAlertsCacheClearedAndDisabled -> state.chatMessagesQueue.also {
                    it.clear()
                }
                else -> state.chatMessagesQueue
            }
        } else {
            state.chatMessagesQueue.also {
                it.clear()
            }
        }

        // This follows the same enabled and disabled rules as the chat queue.
        val activityFeedMessagesQueue = if (enabled) {
            when (event) {
                is UpdateEvent.ActivityFeedAlertReceived -> {
                    state.activityFeedAlerts.also { it.offer(event.alert) }
                }
                is UpdateEvent.PendingAlertsCacheClearedAndDisabled -> state.activityFeedAlerts.also {
                    it.clear()
                }
                else -> state.activityFeedAlerts
            }
        } else {
            state.activityFeedAlerts.also { it.clear() }
        }

        // If a message is ready to be dispatched send current message down the pipe
        if (!isAlertInFlight) {
            if (activityFeedMessagesQueue.isNotEmpty()) {
                activityFeedMessagesQueue.poll()
                    ?.let { getStreamControlsAlert(it) }
                    ?.let {
                        // The flag is set only when an item was actually polled and pushed.
                        isAlertInFlight = true
                        streamControlsAlertEventDispatcher.pushEvent(it)
                    }
            } else if (chatMessagesQueue.isNotEmpty()) {
                chatMessagesQueue.poll()
                    ?.let {
                        StreamControlsAlert.ChatMessage(
                            channelId = accountManager.userId,
                            message = it,
                            isFiltered = !broadcastPrefs.shouldShowMessageBubblesOfType(StreamControlsAlertType.ChatMessages)
                        )
                    }
                    ?.let {
                        isAlertInFlight = true
                        streamControlsAlertEventDispatcher.pushEvent(it)
                    }
            }
        }

        return State(
            isAlertCachingEnabled = enabled,
            chatMessagesQueue = chatMessagesQueue,
            activityFeedAlerts = activityFeedMessagesQueue,
            isAlertInFlight = isAlertInFlight
        )
    }

    /**
     * The alert type comes from the item's filter category. The alert is marked filtered if
     * message bubbles are off globally or that category is turned off.
     */
    private fun getStreamControlsAlert(activityFeedItemModel: ActivityFeedItemModel) =
        StreamControlsAlertType.ActivityFeedEvent(
            activityFeedItemModel.filterCategoryId
        ).let {
            StreamControlsAlert.ActivityFeedAlert(
                alert = activityFeedItemModel,
                isFiltered = !broadcastPrefs.showMessageBubbles ||
                        !broadcastPrefs.shouldShowMessageBubblesOfType(it),
                type = it
            )
        }

    sealed class UpdateEvent : StateUpdateEvent {
        object PendingAlertsCacheEnabled : UpdateEvent()
        object PendingAlertsCacheClearedAndDisabled : UpdateEvent()
        object AlertDisplayCompleted : UpdateEvent()
        data class ChatMessagesReceived(val messages: List<ChatLiveMessage>) : UpdateEvent()
        data class ActivityFeedAlertReceived(val alert: ActivityFeedItemModel) : UpdateEvent()
    }

    /**
     * The queue fields are mutable containers, so copying a State does not snapshot its contents.
     */
    data class State(
        val isAlertCachingEnabled: Boolean,
        val chatMessagesQueue: LimitedQueue<ChatLiveMessage>,
        val activityFeedAlerts: LimitedQueue<ActivityFeedItemModel>,
        val isAlertInFlight: Boolean
    ) : PresenterState
}
