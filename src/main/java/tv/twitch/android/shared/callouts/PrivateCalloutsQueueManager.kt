/*
 * Queues private callouts from pub-sub streams and from a local animated-emotes callout, and hands
 * them to observers one at a time. Every incoming callout becomes a PrivateCalloutReceived event
 * on the state updater, whose reducer appends it to a shared ArrayDeque and moves Empty to
 * Enqueued. The side-effect observer emits the first callout that arrives while the queue is
 * empty. Each later one is emitted only when a caller reports completion through prepareNextEvent.
 * If completion arrives with nothing queued, the state returns to Empty so that the next arrival
 * is emitted at once.
 */
package tv.twitch.android.shared.callouts

import io.reactivex.Flowable
import javax.inject.Inject
import kotlin.collections.ArrayDeque
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.provider.experiments.helpers.AnimatedEmotesExperiment
import tv.twitch.android.shared.callouts.data.IPrivateCalloutsPubSubClient
import tv.twitch.android.shared.callouts.model.PrivateCalloutsCommonModel
import tv.twitch.android.shared.chat.settings.data.UserPreferencesServiceManager

class PrivateCalloutsQueueManager @Inject constructor(
    chatPropertiesProvider: IChatPropertiesProvider,
    private val privateCalloutsPubSubClient: IPrivateCalloutsPubSubClient,
    privateCalloutsPubSubParser: PrivateCalloutsPubSubParser,
    privateCalloutsExperiment: PrivateCalloutsExperiment,
    animatedEmotesExperiment: AnimatedEmotesExperiment,
    privateCalloutsCommunityMomentParser: PrivateCalloutsCommunityMomentParser,
    private val userPreferencesServiceManager: UserPreferencesServiceManager
) : RxPresenter<PrivateCalloutsQueueManager.State, BaseViewDelegate>() {

    /**
     * Both states wrap the same mutable deque, which each transition passes along by reference, so
     * queued items survive every state change.
     */
    sealed class State : ViewDelegateState, PresenterState {

        data class Empty(
            val privateCalloutsQueue: ArrayDeque<PrivateCalloutsCommonModel>
        ) : State()

        data class Enqueued(
            val privateCalloutsQueue: ArrayDeque<PrivateCalloutsCommonModel>
        ) : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        object PrivateCalloutCompleted : UpdateEvent()

        data class PrivateCalloutReceived(val privateCalloutsCommonModel: PrivateCalloutsCommonModel) : UpdateEvent()
    }

    private val stateUpdater: StateUpdater<State, UpdateEvent> = object : StateUpdater<State, UpdateEvent>(State.Empty(ArrayDeque())) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State =
            updatePresenterState(currentState, updateEvent)
    }

    private val privateCalloutsSubject = StateObserver<PrivateCalloutsCommonModel>()

    /**
     * The consumer calls this when the shown callout is finished; it emits the next queued
     * callout, or returns to Empty if none remain.
     */
    fun prepareNextEvent() {
        stateUpdater.pushStateUpdate(UpdateEvent.PrivateCalloutCompleted)
    }

    fun observePrivateCallout(): Flowable<PrivateCalloutsCommonModel> = privateCalloutsSubject.stateObserver()

    /**
     * Mutates the deque in place and returns the matching state. For example, Empty with
     * Received(A) gives Enqueued [A], and the side-effect observer removes and emits A. Then
     * Received(B) gives Enqueued [B], Completed emits B and leaves Enqueued [], and a second
     * Completed gives Empty [].
     */
    private fun updatePresenterState(currentState: State, event: UpdateEvent): State {
        return when (currentState) {
            is State.Empty -> {
                when (event) {
                    is UpdateEvent.PrivateCalloutReceived -> {
                        currentState.privateCalloutsQueue.add(event.privateCalloutsCommonModel)
                        State.Enqueued(currentState.privateCalloutsQueue)
                    }
                    UpdateEvent.PrivateCalloutCompleted -> {
                        // Nothing to do because the queue is already empty
                        currentState
                    }
                }
            }
            is State.Enqueued -> {
                when (event) {
                    is UpdateEvent.PrivateCalloutReceived -> {
                        currentState.privateCalloutsQueue.add(event.privateCalloutsCommonModel)
                        // A callout is already being shown, so the new one waits in the queue.
                        currentState
                    }
                    UpdateEvent.PrivateCalloutCompleted -> {
                        if (currentState.privateCalloutsQueue.isNotEmpty()) {
                            // Emit the next item
                            privateCalloutsSubject.pushState(currentState.privateCalloutsQueue.removeFirst())
                            currentState
                        } else {
                            State.Empty(currentState.privateCalloutsQueue)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a local callout with a fixed id, empty strings and no action, and queues it the same
     * way as a pub-sub callout.
     */
    fun scheduleAnimatedEmotesSettingsPrivateCallout() {
        val animatedEmotesSettingsCallout = PrivateCalloutsCommonModel(
            "animatedEmotesSettingsCalloutId",
            "",
            "",
            "",
            null,
            PrivateCalloutsType.ANIMATED_EMOTES_AVAILABLE.value
        )
        stateUpdater.pushStateUpdate(
            UpdateEvent.PrivateCalloutReceived(
                animatedEmotesSettingsCallout
            )
        )
    }

    private fun scheduleAnimatedEmotesSettingsCalloutIfPreviouslyNotDismissed() {
        // Errors are ignored, so a failed lookup schedules no callout.
        asyncSubscribe(
            userPreferencesServiceManager.fetchAnimatedEmotesSettingCalloutDismissed(
                true
            ),
            onSuccess = { isDismissed ->
                if (!isDismissed) {
                    scheduleAnimatedEmotesSettingsPrivateCallout()
                }
            },
            onError = {
            }
        )
    }

    init {
        // When this returns false, the updater is never registered and no source is subscribed, so
        // observePrivateCallout never emits.
        if (privateCalloutsExperiment.allowPrivateCallouts()) {
            registerStateUpdater(stateUpdater)

            if (privateCalloutsExperiment.allowPrivateCalloutsFromDART()) {
                // switchMap drops the subscription for the previous broadcaster when a new one
                // arrives, so only the current channel's DART events are queued.
                directSubscribe(
                    chatPropertiesProvider.chatBroadcaster().switchMap { privateCalloutsPubSubClient.subscribeToDART(it.channelInfo.id.toString()) },
                    onNext = { privateCalloutsPubSubResponse ->
                        stateUpdater.pushStateUpdate(UpdateEvent.PrivateCalloutReceived(privateCalloutsPubSubParser.parsePrivateCalloutsPubSubResponse(privateCalloutsPubSubResponse)))
                    }
                )
            }
            if (privateCalloutsExperiment.allowCommunityMomentsPrivateCallouts()) {
                directSubscribe(
                    chatPropertiesProvider.chatBroadcaster().switchMap { privateCalloutsPubSubClient.subscribeToMoments(it.channelInfo.id.toString()) },
                    onNext = { momentPubSubResponse ->
                        stateUpdater.pushStateUpdate(UpdateEvent.PrivateCalloutReceived(privateCalloutsCommunityMomentParser.parsePrivateCalloutsCommunityMomentResponse(momentPubSubResponse)))
                    }
                )
            }
            // Only the Empty-to-Enqueued transition caused by a received callout emits here. After
            // this removal the state stays Enqueued with an empty deque until the next completion
            // moves it back to Empty.
            directSubscribe(stateUpdater.sideEffectObserver, onNext = { (state, newState, event) ->
                if (newState is State.Enqueued && state is State.Empty && event is UpdateEvent.PrivateCalloutReceived) {
                    privateCalloutsSubject.pushState(newState.privateCalloutsQueue.removeFirst())
                }
            })

            // The dismissal check runs only when animated emotes are enabled, and only inside the
            // private callouts gate.
            if (animatedEmotesExperiment.isAnimatedEmotesFeatureEnabled) {
                scheduleAnimatedEmotesSettingsCalloutIfPreviouslyNotDismissed()
            }
        }
    }
}
