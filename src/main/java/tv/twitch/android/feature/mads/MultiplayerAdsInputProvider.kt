/*
 * Tracks whether a multiplayer ad is playing on the bound stream, and turns that into a
 * presentation choice and event streams for the poll UI and tracking. Channel updates, SureStream
 * ad playback events and ad poll pubsub messages each become an Event pushed to one StateUpdater.
 * Its reducer moves between Inactive, Observing and MultiplayerAdActive. The pubsub subscription
 * is itself driven by that state: it is open while the presenter is active and a bound state
 * exists, and it is replaced when the channel id changes. Consumers read the state through
 * stateObserver, usually mapped by getPresentation.
 */
package tv.twitch.android.feature.mads

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ads.AdFormat
import tv.twitch.android.models.ads.MultiplayerAd
import tv.twitch.android.models.ads.MultiplayerAdPresentation
import tv.twitch.android.models.ads.RewardType
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.subscriptions.SubscriptionStatusModel
import tv.twitch.android.provider.multiplayer.ads.IMultiplayerAdsInputProvider
import tv.twitch.android.shared.ads.R
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager
import tv.twitch.android.util.RandomUtil

/**
 * channelProvider is used only during init to bind channel and subscription updates, so it is not
 * kept as a property.
 */
class MultiplayerAdsInputProvider @Inject constructor(
    private val pubSubController: PubSubController,
    private val debugEventProvider: DebugMultiplayerAdsEventProvider,
    @Named private val adEventsFlowable: Flowable<AdEvent>,
    private val userSubscriptionsManager: IUserSubscriptionsManager,
    private val twitchAccountManager: TwitchAccountManager,
    @Named("streamChannelModel") channelProvider: DataProvider<ChannelModel>,
) : RxPresenter<MultiplayerAdsInputProvider.State, BaseViewDelegate>(), IMultiplayerAdsInputProvider {

    /**
     * The state stays Inactive until the first channel arrives with its subscription status, and
     * no event leads back to Inactive after that.
     */
    sealed class State: PresenterState {
        data class Observing(
            override val channel: ChannelModel,
            override val subStatus: SubscriptionStatusModel,
            override val lastMultiplayerAdsEvent: MultiplayerAdsEvent? = null,
        ) : State(), BoundState

        /**
         * Entered when a SureStream multiplayer ad starts while a stream is bound. adComplete
         * becomes true after that ad's playback completes, and adPollSessionId is a new random
         * 32-character hex id for each ad start.
         */
        data class MultiplayerAdActive(
            override val channel: ChannelModel,
            override val subStatus: SubscriptionStatusModel,
            val sureStreamAdMetadata: SureStreamAdMetadata,
            override val lastMultiplayerAdsEvent: MultiplayerAdsEvent?,
            val adComplete: Boolean,
            val adPollSessionId: String,
        ) : State(), BoundState {
            /**
             * True when no pubsub event is stored yet, or when the stored ad lists no line item id
             * matching the playing ad; for example, a stored poll listing line items a and b while
             * line item c plays gives true.
             */
            val isOutOfGeo: Boolean
                get() = !(lastMultiplayerAdsEvent?.multiplayerAd?.let { multiPlayerAd ->
                    multiPlayerAd.lineItemMatchAd(sureStreamAdMetadata)
                } ?: false)
        }

        /**
         * Shared by Observing and MultiplayerAdActive so the reducer can carry channel, status and
         * last event across transitions without checking which one is current.
         */
        sealed interface BoundState {
            val channel: ChannelModel
            val subStatus: SubscriptionStatusModel
            val lastMultiplayerAdsEvent: MultiplayerAdsEvent?
        }

        object Inactive : State()
    }

    /**
     * Private inputs to the reducer; each one is produced by a subscription in init or
     * bindChannelUpdates.
     */
    private sealed class Event : StateUpdateEvent {
        data class StreamBoundEvent(val channel: ChannelModel, val subStatus: SubscriptionStatusModel) : Event()
        object AdPollEndedEvent : Event()
        data class PubSubUpdateEvent(val multiplayerAdsEvent: MultiplayerAdsEvent) : Event()
        data class MadStartedEvent(val sureStreamAdMetadata: SureStreamAdMetadata) : Event()
        object SureStreamAdEndedEvent : Event()
        data class SubscriptionStatusUpdatedEvent(val subStatus: SubscriptionStatusModel) : Event()
    }

    private val stateUpdater = object : StateUpdater<State, Event>(State.Inactive) {
        // Runs once per pushed event, and the state it returns becomes current for the next event.
        override fun processStateUpdate(currentState: State, updateEvent: Event): State {
            return when (updateEvent) {
                is Event.MadStartedEvent -> {
                    when (currentState) {
                        is State.BoundState -> {
                            // An ad start from Observing, or from an already active ad, builds a
                            // fresh active state with a new session id and adComplete reset, while
                            // keeping any stored pubsub event.
                            State.MultiplayerAdActive(
                                channel = currentState.channel,
                                subStatus = currentState.subStatus,
                                sureStreamAdMetadata = updateEvent.sureStreamAdMetadata,
                                lastMultiplayerAdsEvent = currentState.lastMultiplayerAdsEvent,
                                adComplete = false,
                                adPollSessionId = RandomUtil.generateRandomHexadecimal32Characters(),
                            )
                        }

                        else -> {
                            // An ad start before any channel is bound is dropped.
                            currentState
                        }
                    }
                }

                is Event.PubSubUpdateEvent -> {
                    when (currentState) {
                        is State.MultiplayerAdActive -> {
                            // While an ad is active, only events whose poll lists the playing ad's
                            // line item replace the stored event; events for other line items
                            // leave the state unchanged.
                            if (updateEvent.multiplayerAdsEvent.multiplayerAd.lineItemMatchAd(currentState.sureStreamAdMetadata)) {
                                currentState.copy(lastMultiplayerAdsEvent = updateEvent.multiplayerAdsEvent)
                            } else {
                                currentState
                            }
                        }

                        is State.Observing -> {
                            // Observing stores every event, so a poll that arrives before its ad
                            // starts is already present when MadStartedEvent copies it into the
                            // active state.
                            currentState.copy(lastMultiplayerAdsEvent = updateEvent.multiplayerAdsEvent)
                        }

                        else -> {
                            currentState
                        }
                    }
                }

                is Event.SureStreamAdEndedEvent -> {
                    when (currentState) {
                        is State.MultiplayerAdActive -> {
                            // Playback end only flags completion; the state stays active until the
                            // poll itself ends.
                            currentState.copy(adComplete = true)
                        }

                        else -> {
                            currentState
                        }
                    }
                }

                is Event.StreamBoundEvent -> {
                    // A new channel binding always resets to Observing with no stored event, even
                    // in the middle of an active ad.
                    State.Observing(updateEvent.channel, updateEvent.subStatus)
                }

                is Event.SubscriptionStatusUpdatedEvent -> {
                    when (currentState) {
                        is State.MultiplayerAdActive -> {
                            currentState.copy(subStatus = updateEvent.subStatus)
                        }

                        is State.Observing -> {
                            currentState.copy(subStatus = updateEvent.subStatus)
                        }

                        // A status change before any channel is bound is ignored.
                        State.Inactive -> currentState
                    }
                }

                Event.AdPollEndedEvent -> {
                    when (currentState) {
                        is State.BoundState -> {
                            // A poll end drops the active ad and the stored event, returning to
                            // Observing with the same channel and status.
                            State.Observing(currentState.channel, currentState.subStatus)
                        }
                        else -> currentState
                    }
                }
            }
        }
    }


    init {
        // Registers the debug provider so it receives this presenter's lifecycle events.
        registerSubPresenterForLifecycleEvents(debugEventProvider)
        registerStateUpdater(stateUpdater)

        bindChannelUpdates(channelProvider)

        directSubscribe(adEventsFlowable) { adEvent ->
            when (adEvent) {
                is AdEvent.SureStream.AdPlaybackStarted -> {
                    // Only starts of ads in the multiplayer format open an active state; other
                    // SureStream ads are ignored.
                    if(adEvent.sureStreamAdMetadata.adFormat == AdFormat.MultiplayerAd) {
                        stateUpdater.pushStateUpdate(Event.MadStartedEvent(adEvent.sureStreamAdMetadata))
                    }
                }

                is AdEvent.SureStream.AdPlaybackCompleted -> {
                    // Every SureStream completion is pushed, but the reducer acts on it only while
                    // a multiplayer ad is active.
                    stateUpdater.pushStateUpdate(Event.SureStreamAdEndedEvent)
                }

                else -> {}
            }
        }

        fun onNewPubsubEvent(event: MultiplayerAdsEvent) {
            // The update goes first, so a completing poll is stored and emitted once before
            // AdPollEndedEvent returns the state to Observing and clears it.
            stateUpdater.pushStateUpdate(Event.PubSubUpdateEvent(event))
            if (event.multiplayerAd.isComplete()) {
                stateUpdater.pushStateUpdate(Event.AdPollEndedEvent)
            }
        }

        // Subscribes to the ad poll pubsub topic of the bound channel while the presenter is active
        directSubscribe(
            Flowable.combineLatest(
                onActiveObserver(),
                stateUpdater.sideEffectObserver,
                { isActive, stateTransition -> isActive to stateTransition.newState }
            )
                .distinctUntilChanged { (t1IsActive, t1State), (t2IsActive, t2State) ->
                    t1IsActive == t2IsActive && t1State::class == t2State::class &&
                        (t1State as? State.BoundState)?.channel?.id == (t2State as? State.BoundState)?.channel?.id
                }
                .switchMap { (isActive, state) ->
                    if (isActive && state is State.BoundState) {
                        // Emissions count as the same when activity, state class and channel id
                        // all match, so changes to the stored event do not reopen the topic. A
                        // move between Observing and MultiplayerAdActive does pass and
                        // resubscribes to the same channel topic, and switchMap cancels the
                        // previous subscription.
                        pubSubController.subscribeToTopic(
                                    PubSubTopic.AD_POLL_EVENT.forId(state.channel.id),
                                    MultiplayerAdsEvent::class.java
                                ).doOnError {
                                    // Only logs a non-fatal report; the error itself still travels
                                    // on past doOnError.
                                    CrashReporterUtil.logNonFatalException(
                                        IllegalStateException("failedToParsePubSubEvent"),
                                        R.string.failed_to_parse_mads_json
                                    )
                                }
                    } else {
                        // When the presenter is inactive or no channel is bound, switching to an
                        // empty stream ends the previous topic subscription.
                        Flowable.empty()
                    }
                }
        ) { event ->
            onNewPubsubEvent(event)
        }
    }

    private fun bindChannelUpdates(channelProvider: DataProvider<ChannelModel>) {
        // Each new channel id fetches its subscription status once. A failed fetch falls back to a
        // status with both flags false, so binding still happens, and switchMapSingle drops a
        // pending fetch when the channel changes.
        directSubscribe(
            channelProvider.dataObserver()
                .distinctUntilChanged { channel -> channel.id }
                .switchMapSingle { channel ->
                    userSubscriptionsManager.getSubscriptionStatus(channel.id)
                        .onErrorReturnItem(SubscriptionStatusModel(channel.id, false, false))
                        .map { Pair(it, channel) }
                }
        ) { (subStatus, channel) ->
            stateUpdater.pushStateUpdate(
                Event.StreamBoundEvent(
                    channel = channel,
                    subStatus = subStatus
                )
            )
        }

        // Relays live subscription changes for the current channel only; a change for any other
        // channel id is dropped.
        directSubscribe(
            channelProvider.dataObserver()
                .distinctUntilChanged { channel -> channel.id }
                .switchMap { channel ->
                    userSubscriptionsManager.observeSubscriptionStatusChanges()
                        .map { subStatus -> subStatus to channel }
                }
        ) { (subStatus, channel) ->
            if (subStatus.channelId == channel.id) {
                stateUpdater.pushStateUpdate(Event.SubscriptionStatusUpdatedEvent(subStatus = subStatus))
            }
        }
    }

    /**
     * Emits the last [MultiplayerAdsEvent] of an active ad poll, or the debug events when debug events are enabled.
     */
    fun getEventsForActiveAdPoll(): Flowable<MultiplayerAdsEvent> {
        // Waits for the first Observing state, then starts the debug provider and relays its
        // events; take(1) means this start happens only once per subscriber.
        return if (debugEventProvider.debugEventsEnabled()) {
            stateObserver()
                .ofType(State.Observing::class.java)
                .take(1)
                .switchMap {
                    debugEventProvider.start(true)
                    debugEventProvider.getMadsEventFlowable()
                }
        } else {
            // Emits the stored event each time an active state maps to AdPollActive. That requires
            // the ad to be in geo, the viewer not to be ad free and adComplete to be true. Because
            // being in geo requires a stored event, the event is present when this branch passes
            // the filter.
            stateObserver()
                .ofType(State.MultiplayerAdActive::class.java)
                .map { state ->
                    state to getPresentation(state)
                }
                .filter { (_, presentation) ->
                    presentation == MultiplayerAdPresentation.AdPollActive
                }
                .flatMap { (state, _) ->
                    state.lastMultiplayerAdsEvent
                        ?.let {
                            Flowable.just(it)
                        } ?: Flowable.empty()
                }
        }
    }

    /**
     * The active event as obtained from active ad tracking pubsub updates.
     *
     * Whenever mad is running, produces a new state updated with any incoming pubsub [MultiplayerAdsEvent]s specifically intended for tracking the active ad.
     */
    fun getActiveEventsForTracking(): Flowable<State.MultiplayerAdActive> {
        // Emits every active state, including each copy made for a new matching event,
        // subscription change or completion.
        return stateObserver()
            .ofType(State.MultiplayerAdActive::class.java)
    }

    /**
     * Maps every state emission, so repeated states can repeat the same presentation.
     */
    override val multiplayerAdPresentation: Flowable<MultiplayerAdPresentation>
        get() = stateObserver()
            .map { state ->
            getPresentation(state)
        }

    /**
     * Checks run in order, so out of geo wins over ad free. For example, an out-of-geo ad still
     * playing gives StandardAdDueToOutOfGeo even for a Turbo user, and Inactive once it completes.
     */
    private fun getPresentation(state: State) = when (state) {
        is State.Inactive -> {
            MultiplayerAdPresentation.Inactive
        }

        is State.Observing -> {
            MultiplayerAdPresentation.Inactive
        }

        is State.MultiplayerAdActive -> {
            if (state.isOutOfGeo && state.adComplete) {
                MultiplayerAdPresentation.Inactive
            } else if (state.isOutOfGeo) {
                MultiplayerAdPresentation.StandardAdDueToOutOfGeo
            } else if (state.channel.isAdFreeUser(state.subStatus)) {
                MultiplayerAdPresentation.MadMetadataOnly
            } else if (state.adComplete) {
                MultiplayerAdPresentation.AdPollActive
            } else {
                // While the ad is still playing for an in-geo viewer who is not ad free, this
                // passes the type of the first listed reward, or Unknown when no reward is listed.
                MultiplayerAdPresentation.AdAndMadMetadata(state.lastMultiplayerAdsEvent?.multiplayerAd?.rewards?.firstOrNull()?.type
                        ?: RewardType.Unknown)
            }
        }
    }

    /**
     * True for Turbo accounts, or for ad-free subscribers when the channel does not enable
     * multiplayer ads for subs; missing adProperties counts as not enabled. For example, an
     * ad-free subscriber without Turbo on a channel with the flag on gives false.
     */
    private fun ChannelModel.isAdFreeUser(subStatus: SubscriptionStatusModel): Boolean {
        val isAdFreeSubscriber = if (subStatus.isSubscribed) {
            subStatus.isAdFree
        } else {
            false
        }
        return (isAdFreeSubscriber && !(adProperties?.isMultiplayerAdsForSubsEnabled ?: false)) || twitchAccountManager.hasTurbo
    }
}

/**
 * False when the playing ad has no line item id or the poll has no line item list; otherwise true
 * only when the list contains that id.
 */
fun MultiplayerAd.lineItemMatchAd(sureStreamAdMetadata: SureStreamAdMetadata) =
    sureStreamAdMetadata.adLineItemId != null &&
            lineItemIds?.contains(sureStreamAdMetadata.adLineItemId) == true
