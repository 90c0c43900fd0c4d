/*
 * Builds one shared stream of the signed-in user's hosting and live state for the creator stream
 * preview. Three sources feed it, and each produces UpdateEvents. The first is an active-stream
 * lookup followed by dispatcher events. The second is broadcast status changes, and the third is
 * host events from the user's own chat. processStateUpdates folds these events into a State.
 * Subscribing connects chat to the user's channel, and ending the upstream disconnects it.
 */
package tv.twitch.android.feature.creator.main.preview

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.broadcast.BroadcastProvider
import tv.twitch.android.app.broadcast.LiveStatus
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ActiveStreamResponse
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.api.pub.IActiveStreamApi
import tv.twitch.android.shared.chat.ChatDisconnectTiming
import tv.twitch.android.shared.chat.events.ChatHostingEvents
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.util.Optional
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread

/**
 * mainThreadScheduler drives both the sixty-second refCount grace period and the thirty-second
 * delay in broadcastUpdateObserver.
 */
class CreatorStreamPreviewDataProvider @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val activeStreamApi: IActiveStreamApi,
    private val broadcastProvider: BroadcastProvider,
    private val chatController: ChatConnectionController,
    @Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler
) {

    /**
     * Events sent here are emitted after the initial lookup result, inside
     * activeStreamStateObserver.
     */
    private val activeStreamEventDispatcher = EventDispatcher<UpdateEvent>()
    /**
     * The scan emits its seed State(Unknown, Unknown) first. skip(1) keeps the first broadcast
     * status out of the fold. replay(1) with a sixty-second refCount hands a returning subscriber
     * the last State without redoing the lookup or reconnecting chat.
     */
    val stateObserver: Flowable<State> = Flowable.merge(
        activeStreamStateObserver(),
        broadcastUpdateObserver().skip(1),
        hostModeUpdatesFromChat()
    ).scan(State(HostingState.Unknown, LiveStatus.Unknown), ::processStateUpdates)
        .doOnSubscribe {
            // Connect to the user's own chat so host events are received
            chatController.setActiveChannel(accountManager.getUserModel(), StreamType.LIVE_VIDEO)
        }
        .doFinally {
            // Runs once the upstream ends or is disposed, which happens only after the last
            // subscriber has been gone for sixty seconds.
            tearDown()
        }.replay(1).refCount(60L, TimeUnit.SECONDS, mainThreadScheduler)

    /**
     * Disconnects immediately. If this is called directly while the shared stream is still alive,
     * nothing here reconnects chat until the upstream is subscribed again.
     */
    fun tearDown() {
        chatController.disconnectWithTiming(accountManager.getUserId(), ChatDisconnectTiming.IMMEDIATE)
    }

    sealed class UpdateEvent {
        object HostModeEnded : UpdateEvent()
        data class HostModeStarted(val userId: String, val username: String?) : UpdateEvent()
        data class LiveStatusUpdated(val liveStatus: LiveStatus): UpdateEvent()
    }

    /**
     * Unknown appears only in the seed, because no update event maps back to it.
     */
    sealed class HostingState {
        object Unknown : HostingState()
        object NotHosting : HostingState()
        data class Hosting(val userId: String, val username: String?) : HostingState()
    }

    data class State(val hosting: HostingState, val liveStatus: LiveStatus)

    private fun hostModeUpdatesFromChat(): Flowable<UpdateEvent> {
        /**
         * BUFFER queues host events rather than dropping them. With flatMap the lookups can
         * overlap, so their results may arrive out of event order.
         */
        return chatController.observeHostEvents().toFlowable(BackpressureStrategy.BUFFER).flatMap {
            when (it) {
                is ChatHostingEvents.HostTargetChangedEvent -> {
                    if (it.isHosting)
                        // Emits only if the target is live with an ActiveStream. Otherwise it
                        // never emits, and the previous hosting state stays.
                        checkHostedStreamForChannel(it.targetName).toFlowable()
                    else
                        Flowable.just(UpdateEvent.HostModeEnded)
                }
                is ChatHostingEvents.ExitHostModeEvent -> {
                    Flowable.just(UpdateEvent.HostModeEnded)
                }
            }
        }
    }

    private fun activeStreamStateObserver(): Flowable<UpdateEvent> {
        // The user id is read once, when stateObserver is built during construction. A failed
        // lookup counts as no stream and becomes HostModeEnded.
        return activeStreamApi.getActiveStreamById(accountManager.getUserId())
            .onErrorReturn { Optional.empty() }
            .map { optionalResponse: Optional<ActiveStreamResponse> ->
                optionalResponse.get()?.let {
                    // An ActiveStream becomes Online with the stream id, and a hosted stream
                    // becomes HostModeStarted. Any other response, or an empty one, ends host
                    // mode.
                    when (it) {
                        is ActiveStreamResponse.ActiveStream -> {
                            UpdateEvent.LiveStatusUpdated(LiveStatus.Online(it.streamModel.id.toString(), StreamType.LIVE_VIDEO))
                        }
                        is ActiveStreamResponse.ActiveHostedStream -> {
                            UpdateEvent.HostModeStarted(
                                userId = it.hostedStreamModel.targetId.toString(),
                                username = it.hostedStreamModel.targetChannelName
                            )
                        }
                        else -> UpdateEvent.HostModeEnded
                    }
                } ?: UpdateEvent.HostModeEnded
            }
            .async()
            .flatMapPublisher {
                // The lookup result goes out first, followed by whatever the dispatcher later
                // sends.
                activeStreamEventDispatcher.eventObserver().startWith(it)
            }
    }

    private fun broadcastUpdateObserver(): Flowable<UpdateEvent> {
        // Repeated equal statuses are dropped. switchMapSingle cancels a pending delayed Online
        // when a new status arrives; for example, Online without an id followed by Offline ten
        // seconds later emits only Offline.
        return broadcastProvider.currentUserStatusUpdates
            .distinctUntilChanged()
            .switchMapSingle { state ->
                when (state) {
                    is LiveStatus.Unknown,
                    is LiveStatus.Offline -> Single.just(state)
                    is LiveStatus.Online -> {
                        if (state.streamId != null) {
                            Single.just(state)
                        } else {
                            // No stream id yet, so pass the status on after a delay
                            Single.timer(30, TimeUnit.SECONDS, mainThreadScheduler).map {
                                state
                            }
                        }
                    }
                }
            }.map { UpdateEvent.LiveStatusUpdated(it) }
    }

    /**
     * Both host events force Offline, while a status update keeps the hosting value. For example,
     * State(Hosting(A), Offline) plus LiveStatusUpdated(Online) gives State(Hosting(A), Online).
     */
    private fun processStateUpdates(state: State, event: UpdateEvent) : State {
        return when (event) {
            is UpdateEvent.HostModeStarted -> state.copy(
                hosting = HostingState.Hosting(
                    event.userId,
                    event.username
                ), liveStatus = LiveStatus.Offline
            ) // Cannot live while hosting
            is UpdateEvent.HostModeEnded -> state.copy(
                hosting = HostingState.NotHosting,
                liveStatus = LiveStatus.Offline
            )
            is UpdateEvent.LiveStatusUpdated -> {
                state.copy(liveStatus = event.liveStatus)
            }
        }
    }

    /**
     * The result is delivered on the main thread. The hosting target's id and name come from the
     * found stream's channel, not from the chat event.
     */
    private fun checkHostedStreamForChannel(channel: String) : Single<UpdateEvent> {
        return activeStreamApi.getActiveStreamByName(channel)
            .mainThread()
            .flatMap { optionalResponseModel ->
                optionalResponseModel.get()?.let { response ->
                    when(response) {
                        is ActiveStreamResponse.ActiveStream ->
                            Single.just(UpdateEvent.HostModeStarted(response.streamModel.channelId.toString(), response.streamModel.channelName))
                        else -> Single.never()
                    }
                } ?: Single.never()
            }
    }

    companion object
}
