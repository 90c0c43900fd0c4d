/*
 * Turns hype train data for one channel into an ordered stream of HypeTrainEvent values that a
 * consumer handles one at a time. Fetch responses and pub-sub messages become StateEvents, and
 * getNewState uses them to move between Init, Idling, Approaching and Ongoing. Along the way it
 * fills a pending-event queue that is passed, as one mutable instance, from state to state while
 * the channel stays the same. A subscriber set up in init takes the head of that queue when the
 * state allows, marks the state as processing and emits the event. The consumer calls
 * prepareNextEvent when it is done, which clears the flag and lets the next event out; bind picks
 * the channel, and fetching and pub-sub run only from onActive until the presenter goes inactive.
 */
package tv.twitch.android.shared.hypetrain.data

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApproaching
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainExecution
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainResponse
import tv.twitch.android.shared.hypetrain.model.HypeTrainEvent
import tv.twitch.android.shared.hypetrain.model.HypeTrainEventType
import tv.twitch.android.shared.hypetrain.model.HypeTrainPubSubEvent
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.LimitedQueue
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.toMaybe

class HypeTrainEventProvider @Inject constructor(
    private val dataSource: IHypeTrainDataSource,
    private val pubsubParser: HypeTrainPubSubParser,
    private val coreDateUtil: CoreDateUtil
) : RxPresenter<HypeTrainEventProvider.State, BaseViewDelegate>() {
    companion object {
        /**
         * Once the queue holds this many items, a new progress message prunes queued progress
         * messages that are not above the parser's threshold.
         */
        private const val PROGRESS_QUEUE_LIMIT = 5
        /**
         * Capacity handed to each new LimitedQueue built in createIdlingState.
         */
        private const val EVENT_QUEUE_SIZE = 100
        /**
         * An approaching response moves Idling to Approaching only when more than this many whole
         * seconds are left before its expiration.
         */
        private const val APPROACHING_DISPLAY_THRESHOLD_SECONDS = 20L
    }

    /**
     * The two ways to get an Ongoing or other response: fetch it for a channel id, or build an
     * Ongoing one straight from a start pub-sub message with no network call.
     */
    private sealed class HypeTrainFetchParam {
        data class ChannelId(val channelId: Int) : HypeTrainFetchParam()
        data class StartPubSubEvent(val pubSub: HypeTrainPubSubEvent.HypeTrainStart) : HypeTrainFetchParam()
    }

    /**
     * BUFFER keeps state events waiting instead of dropping them when the downstream is slow.
     */
    private val stateEventDispatcher = EventDispatcher<StateEvent>(BackpressureStrategy.BUFFER)
    /**
     * Every pushed StateEvent is reduced through getNewState; the machine starts at Init.
     */
    private val stateUpdater = object : StateUpdater<State, StateEvent>(State.Init, stateEventDispatcher) {
        override fun processStateUpdate(
            currentState: State,
            updateEvent: StateEvent
        ): State = getNewState(currentState, updateEvent)
    }

    private val hypeTrainEventDispatcher = EventDispatcher<HypeTrainEvent>()
    /**
     * Emits each event as it is taken off the pending queue. For Ongoing events the next one waits
     * until prepareNextEvent is called.
     */
    val hypeTrainEventObserver: Flowable<HypeTrainEvent> = hypeTrainEventDispatcher.eventObserver()

    init {
        registerStateUpdater(stateUpdater)

        directSubscribe(
            stateObserver().ofType(State.Bound::class.java).filter {
                // Approaching passes whether or not it is processing, so queued approaching
                // updates come out back to back. Ongoing passes only while idle, and Idling never
                // emits, so anything queued in Idling waits for a later state.
                it is State.Bound.Approaching || (it is State.Bound.Ongoing && !it.isEventProcessing)
            }
        ) { state ->
            state.pendingEvents.peek()?.let { pendingHypeTrainEvent ->
                val hypeTrainEvent = when {
                    // In Ongoing, a pub-sub head becomes an event only if the parser gives it a
                    // type; its execution is the state's execution with that message applied.
                    state is State.Bound.Ongoing -> when (pendingHypeTrainEvent) {
                        is HypeTrainPendingEvent.PubSubEvent -> {
                            val pubsub = pendingHypeTrainEvent.pubsubEvent
                            pubsubParser.parseHypeTrainEventType(pubsub)?.let { hypeTrainEventType ->
                                val updatedExecution = pubsubParser
                                    .applyPubSubToHypeTrainExecution(pubsub, state.hypeTrainExecution)
                                HypeTrainEvent.Ongoing(hypeTrainEventType, updatedExecution)
                            }
                        }
                        // Produced by a fresh Ongoing response, so the current execution is
                        // replayed as a progress event.
                        HypeTrainPendingEvent.NewHypeTrainEvent -> {
                            HypeTrainEvent.Ongoing(
                                HypeTrainEventType.Progress,
                                state.hypeTrainExecution
                            )
                        }
                        // Queued when a None response arrives; it carries the last execution known
                        // to the state.
                        HypeTrainPendingEvent.ResetHypeTrainEvent -> {
                            HypeTrainEvent.Ongoing(
                                HypeTrainEventType.Reset,
                                state.hypeTrainExecution
                            )
                        }
                        is HypeTrainPendingEvent.ApproachingUpdatedEvent -> null
                    }
                    // While Approaching, only approaching updates are emitted; a reset or pub-sub
                    // head stays queued until the state becomes Ongoing.
                    state is State.Bound.Approaching -> when (pendingHypeTrainEvent) {
                        is HypeTrainPendingEvent.ApproachingUpdatedEvent ->
                            HypeTrainEvent.Approaching(pendingHypeTrainEvent.approaching)
                        else -> null
                    }
                    else -> null
                }
                hypeTrainEvent?.let {
                    // The head is removed before EventStarted is pushed, so the state emitted
                    // after that update does not offer the same item again.
                    state.pendingEvents.poll()
                    // Pushed before the event goes out, so the processing flag (and, for Ongoing,
                    // the updated execution) is requested before the consumer sees the event.
                    stateUpdater.pushStateUpdate(StateEvent.EventStarted(hypeTrainEvent))
                    hypeTrainEventDispatcher.pushEvent(hypeTrainEvent)
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Each fetch or start-message result is turned into the matching response event and fed
        // back into the state machine.
        directSubscribe(refreshHypeTrainObserver(), DisposeOn.INACTIVE) { update ->
            val stateEvent = when (update) {
                is HypeTrainResponse.Approaching -> StateEvent.ApproachingResponseReceived(update)
                is HypeTrainResponse.Ongoing -> StateEvent.OngoingResponseReceived(update)
                is HypeTrainResponse.None -> StateEvent.NoneResponseReceived
            }
            stateUpdater.pushStateUpdate(stateEvent)
        }
        // An approaching pub-sub message is parsed and handled exactly like a fetched approaching
        // response; every other message goes through PubSubEventReceived.
        directSubscribe(registerPubSubObserver(), DisposeOn.INACTIVE) { pubsubEvent ->
            val stateEvent = when (pubsubEvent) {
                is HypeTrainPubSubEvent.HypeTrainApproaching -> {
                    val approaching = pubsubParser.parseHypeTrainApproaching(pubsubEvent)
                    StateEvent.ApproachingResponseReceived(
                        HypeTrainResponse.Approaching(approaching)
                    )
                }
                else -> StateEvent.PubSubEventReceived(pubsubEvent)
            }
            stateUpdater.pushStateUpdate(stateEvent)
        }
        // Pushed after both subscriptions exist, so the side-effect stream sees it. In a bound
        // state it starts a fetch for the current channel.
        stateUpdater.pushStateUpdate(StateEvent.OnActive)
    }

    fun bind(channelId: Int) {
        // From Init or any bound state this yields a new Idling state with an empty queue, and the
        // side-effect stream starts a fetch for the id.
        stateUpdater.pushStateUpdate(StateEvent.ChannelIdSet(channelId))
    }

    fun prepareNextEvent() {
        // Clears isEventProcessing in Approaching and Ongoing, which lets the init subscriber emit
        // the next queued event.
        stateUpdater.pushStateUpdate(StateEvent.EventCompleted)
    }

    fun endHypeTrain() {
        // In Approaching or Ongoing this drops to Idling with a fresh queue, discarding anything
        // still pending; Idling ignores it.
        stateUpdater.pushStateUpdate(StateEvent.HypeTrainCompleted)
    }

    private fun refreshHypeTrainObserver(): Flowable<HypeTrainResponse> {
        // Pairs each pushed event with a state and decides whether a fetch is needed. A null
        // choice becomes an empty Maybe, so nothing is fetched. switchMap means a newer event
        // replaces work still pending for an older one.
        return stateUpdater.sideEffectObserver
            .switchMapMaybe { (state, _, event) ->
                when (state) {
                    is State.Init -> when (event) {
                        is StateEvent.ChannelIdSet -> HypeTrainFetchParam.ChannelId(event.channelId)
                        else -> null
                    }
                    is State.Bound.Idling -> when (event) {
                        is StateEvent.ChannelIdSet -> HypeTrainFetchParam.ChannelId(event.channelId)
                        is StateEvent.OnActive -> HypeTrainFetchParam.ChannelId(state.channelId)
                        is StateEvent.PubSubEventReceived -> {
                            // A start message already describes the train, so it is parsed
                            // locally. Any other message seen outside Ongoing triggers a full
                            // fetch for the channel.
                            when (event.pubSubEvent) {
                                is HypeTrainPubSubEvent.HypeTrainStart -> {
                                    HypeTrainFetchParam.StartPubSubEvent(event.pubSubEvent)
                                }
                                else -> HypeTrainFetchParam.ChannelId(state.channelId)
                            }
                        }
                        else -> null
                    }
                    is State.Bound.Approaching -> when (event) {
                        is StateEvent.ChannelIdSet -> HypeTrainFetchParam.ChannelId(event.channelId)
                        is StateEvent.OnActive -> HypeTrainFetchParam.ChannelId(state.channelId)
                        is StateEvent.PubSubEventReceived -> {
                            when (event.pubSubEvent) {
                                is HypeTrainPubSubEvent.HypeTrainStart -> {
                                    HypeTrainFetchParam.StartPubSubEvent(event.pubSubEvent)
                                }
                                else -> HypeTrainFetchParam.ChannelId(state.channelId)
                            }
                        }
                        else -> null
                    }
                    is State.Bound.Ongoing -> when (event) {
                        is StateEvent.ChannelIdSet -> HypeTrainFetchParam.ChannelId(event.channelId)
                        is StateEvent.OnActive -> HypeTrainFetchParam.ChannelId(state.channelId)
                        else -> null
                    }
                }.toMaybe()
            }
            .observeOn(Schedulers.io())
            .switchMapSingle {
                // switchMapSingle drops an in-flight fetch when a newer parameter arrives, so only
                // the latest request's response reaches the state machine.
                when (it) {
                    is HypeTrainFetchParam.ChannelId -> {
                        dataSource.fetchHypeTrain(it.channelId)
                    }
                    is HypeTrainFetchParam.StartPubSubEvent -> {
                        // Parsing runs on the io scheduler here like a fetch would, and the result
                        // is wrapped as an Ongoing response.
                        Single.just(
                            HypeTrainResponse.Ongoing(pubsubParser.parseHypeTrainPubSubStart(it.pubSub))
                        )
                    }
                }
            }.mainThread()
    }

    private fun registerPubSubObserver(): Flowable<HypeTrainPubSubEvent> {
        // take(1) uses the channel id of the first bound state seen after this subscribes. A later
        // bind to another id changes fetches but not this subscription until it is made again.
        return stateObserver().ofType(State.Bound::class.java).take(1).switchMap {
            dataSource.hypeTrainPubSubEventObserver(it.channelId)
        }
    }

    /**
     * Each new Idling state gets its own queue, so leaving a channel or finishing a train discards
     * all pending items.
     */
    private fun createIdlingState(channelId: Int) = State.Bound.Idling(
        channelId,
        LimitedQueue<HypeTrainPendingEvent>(
            EVENT_QUEUE_SIZE
        )
    )

    /**
     * Pure reducer except for queue mutation: the add helpers change the bound state's queue in
     * place and return that same state object. Copies made with copy() still share the queue.
     */
    private fun getNewState(currentState: State, event: StateEvent): State = when (currentState) {
        is State.Init -> when (event) {
            is StateEvent.ChannelIdSet -> createIdlingState(event.channelId)
            else -> currentState
        }
        is State.Bound.Idling -> when (event) {
            is StateEvent.ChannelIdSet -> createIdlingState(event.channelId)
            is StateEvent.OngoingResponseReceived -> {
                // Drops stale approaching updates and, if nothing else is queued, adds a
                // NewHypeTrainEvent so the first Ongoing emission shows the fetched execution.
                addNewHypeTrainEvent(currentState)
                State.Bound.Ongoing(
                    currentState.channelId,
                    currentState.pendingEvents,
                    isEventProcessing = false,
                    hypeTrainExecution = event.response.execution
                )
            }
            is StateEvent.ApproachingResponseReceived -> {
                val newApproaching = event.response.approaching
                // Only the expiration stored under key 1 is read. A missing key or a time already
                // passed gives 0, so the state stays Idling.
                val timeLeftSeconds = newApproaching.eventToExpirationTime[1]?.let {
                    val expirationMillis = it.time
                    val currentTimeMillis = coreDateUtil.getCurrentTimeInMillis()
                    val timeLeftMillis =
                        (expirationMillis - currentTimeMillis).coerceAtLeast(0)
                    // Truncates to whole seconds: 45_000 ms left gives 45, which beats 20 and
                    // enters Approaching, while 20_999 ms gives 20 and stays Idling.
                    TimeUnit.MILLISECONDS.toSeconds(timeLeftMillis)
                } ?: 0
                if (timeLeftSeconds > APPROACHING_DISPLAY_THRESHOLD_SECONDS) {
                    addPendingEvent(
                        currentState,
                        HypeTrainPendingEvent.ApproachingUpdatedEvent(newApproaching),
                        clearQueue = true
                    )
                    State.Bound.Approaching(
                        currentState.channelId,
                        currentState.pendingEvents,
                        isEventProcessing = false,
                        approaching = newApproaching
                    )
                } else {
                    // Too close to expiry to be shown; the response is dropped and nothing is
                    // queued.
                    currentState
                }
            }
            is StateEvent.PubSubEventReceived -> {
                // Queued without changing state; the item waits until Approaching or Ongoing lets
                // it out, as Idling itself emits nothing.
                addPendingEvent(
                    currentState,
                    HypeTrainPendingEvent.PubSubEvent(event.pubSubEvent),
                    clearQueue = false
                )
            }
            is StateEvent.EventStarted,
            is StateEvent.EventCompleted,
            is StateEvent.HypeTrainCompleted,
            StateEvent.NoneResponseReceived -> currentState
            StateEvent.OnActive -> currentState
        }
        is State.Bound.Approaching -> when (event) {
            is StateEvent.ChannelIdSet -> createIdlingState(event.channelId)
            is StateEvent.OngoingResponseReceived -> {
                // Unlike Idling, this keeps the processing flag, so an approaching event still
                // being shown holds back the NewHypeTrainEvent until prepareNextEvent.
                addNewHypeTrainEvent(currentState)
                State.Bound.Ongoing(
                    currentState.channelId,
                    currentState.pendingEvents,
                    isEventProcessing = currentState.isEventProcessing,
                    hypeTrainExecution = event.response.execution
                )
            }
            is StateEvent.ApproachingResponseReceived -> {
                // Replaces the whole queue with the newest approaching data and keeps the same
                // state object.
                addPendingEvent(
                    currentState,
                    HypeTrainPendingEvent.ApproachingUpdatedEvent(event.response.approaching),
                    clearQueue = true
                )
            }
            StateEvent.NoneResponseReceived -> {
                addPendingEvent(
                    currentState,
                    HypeTrainPendingEvent.ResetHypeTrainEvent,
                    clearQueue = true
                )
                // Clears the flag so the reset can be taken; while still Approaching, though, the
                // init subscriber maps a reset head to nothing.
                currentState.copy(isEventProcessing = false)
            }
            is StateEvent.PubSubEventReceived -> {
                // Any message other than an approaching one marks the approaching phase as
                // finished. That completed update is queued first so it is emitted before the
                // message that follows it.
                if (event.pubSubEvent !is HypeTrainPubSubEvent.HypeTrainApproaching) {
                    val updatedApproaching = currentState.approaching
                        .copy(hasCompleted = true)

                    // Queue an updated approaching state ahead of the pub-sub event
                    addPendingEvent(
                        currentState,
                        HypeTrainPendingEvent.ApproachingUpdatedEvent(updatedApproaching),
                        clearQueue = false
                    )
                }

                addPendingEvent(
                    currentState,
                    HypeTrainPendingEvent.PubSubEvent(event.pubSubEvent),
                    clearQueue = false
                )
            }
            is StateEvent.EventStarted -> {
                // Only the flag changes here; the Approaching data itself is not replaced by the
                // started event.
                currentState.copy(isEventProcessing = true)
            }
            is StateEvent.EventCompleted -> currentState.copy(isEventProcessing = false)
            is StateEvent.HypeTrainCompleted -> createIdlingState(currentState.channelId)
            is StateEvent.OnActive -> currentState
        }
        is State.Bound.Ongoing -> when (event) {
            is StateEvent.ChannelIdSet -> createIdlingState(event.channelId)
            is StateEvent.OngoingResponseReceived -> {
                // A fetched Ongoing response supersedes everything queued; the queue is cleared
                // and a single NewHypeTrainEvent replays the new execution.
                addPendingEvent(
                    currentState,
                    HypeTrainPendingEvent.NewHypeTrainEvent,
                    clearQueue = true
                )
                // The execution is replaced now, so the replay and later pub-sub messages build on
                // the fetched data.
                currentState.copy(hypeTrainExecution = event.response.execution)
            }
            StateEvent.NoneResponseReceived -> {
                // A None response throws away pending items and queues a reset, which the init
                // subscriber emits at once since the flag is cleared.
                addPendingEvent(
                    currentState,
                    HypeTrainPendingEvent.ResetHypeTrainEvent,
                    clearQueue = true
                )
                currentState.copy(isEventProcessing = false)
            }
            is StateEvent.PubSubEventReceived -> {
                // Runs before the new message is queued, so pruning only touches older items and
                // an End message drains everything that came before it.
                val updatedExecution = preprocessPubSubEvent(
                    event.pubSubEvent,
                    currentState.hypeTrainExecution,
                    currentState.pendingEvents
                )
                addPendingEvent(
                    currentState,
                    HypeTrainPendingEvent.PubSubEvent(event.pubSubEvent),
                    clearQueue = false
                )
                // Stores what preprocessing returned, which differs from the old execution only
                // for an End message that drained queued messages.
                currentState.copy(hypeTrainExecution = updatedExecution)
            }
            is StateEvent.EventStarted -> when (val hypeTrainEvent = event.event) {
                is HypeTrainEvent.Ongoing ->
                    currentState.copy(
                        isEventProcessing = true,
                        hypeTrainExecution = hypeTrainEvent.execution
                    )
                is HypeTrainEvent.Approaching -> currentState.copy(isEventProcessing = true)
            }
            is StateEvent.EventCompleted -> currentState.copy(isEventProcessing = false)
            is StateEvent.HypeTrainCompleted -> createIdlingState(currentState.channelId)
            is StateEvent.ApproachingResponseReceived,
            StateEvent.OnActive -> currentState
        }
    }

    /**
     * Returns the same state it was given, after mutating its queue. With clearQueue every older
     * item is dropped first, so the new item becomes the head.
     */
    private fun <S : State.Bound> addPendingEvent(
        bound: S,
        event: HypeTrainPendingEvent,
        clearQueue: Boolean
    ): S = bound.apply {
        pendingEvents.apply {
            if (clearQueue) clear()
            offer(event)
        }
    }

    /**
     * Shared by the Idling and Approaching transitions into Ongoing. Queued pub-sub messages
     * survive and will update the display themselves.
     */
    private fun <S : State.Bound> addNewHypeTrainEvent(bound: S) {
        bound.pendingEvents.apply {
            removeAll { it is HypeTrainPendingEvent.ApproachingUpdatedEvent }
            if (isEmpty()) {
                offer(HypeTrainPendingEvent.NewHypeTrainEvent)
            }
        }
    }

    /**
     * Prunes or drains the pending queue before an Ongoing pub-sub message is added, and returns
     * the execution the state should hold afterward.
     */
    private fun preprocessPubSubEvent(
        event: HypeTrainPubSubEvent,
        execution: HypeTrainExecution,
        queue: LimitedQueue<HypeTrainPendingEvent>
    ): HypeTrainExecution {
        return when (event) {
            is HypeTrainPubSubEvent.HypeTrainProgress -> {
                // Progress and conductor messages only prune the queue; the execution is left as
                // it was.
                processProgressEvents(execution, queue)
                execution
            }
            is HypeTrainPubSubEvent.HypeTrainConductorUpdate -> {
                processConductorEvents(event, queue)
                execution
            }
            is HypeTrainPubSubEvent.HypeTrainEnd -> processEndPubSubEvent(execution, queue)
            else -> execution
        }
    }

    /**
     * Polls until the queue is empty, folding each queued pub-sub message into the execution in
     * order. Approaching updates, new-train and reset items are removed without effect, so only
     * the End message that follows is left to emit.
     */
    private fun processEndPubSubEvent(
        execution: HypeTrainExecution,
        queue: LimitedQueue<HypeTrainPendingEvent>
    ): HypeTrainExecution {
        var updatedExecution = execution
        while (!queue.isEmpty()) {
            val nextPubSub =
                (
                    queue.poll()
                        as? HypeTrainPendingEvent.PubSubEvent
                    )?.pubsubEvent
            // A null here means the polled item was not a pub-sub message; it is discarded.
            if (nextPubSub != null) {
                updatedExecution = pubsubParser.applyPubSubToHypeTrainExecution(
                    nextPubSub,
                    updatedExecution
                )
            }
        }
        return updatedExecution
    }

    /**
     * Removes queued conductor updates with the same source, so after the caller appends the new
     * one only the latest per source stays. Updates from other sources remain.
     */
    private fun processConductorEvents(
        update: HypeTrainPubSubEvent.HypeTrainConductorUpdate,
        queue: LimitedQueue<HypeTrainPendingEvent>
    ) {
        queue.apply {
            removeAll {
                it is HypeTrainPendingEvent.PubSubEvent &&
                    it.pubsubEvent is HypeTrainPubSubEvent.HypeTrainConductorUpdate &&
                    it.pubsubEvent.data.source == update.data.source
            }
        }
    }

    /**
     * Below the limit nothing is removed. At or above it, each queued progress message the parser
     * does not rate above the threshold against the current execution is dropped. For example,
     * with 6 items of which 3 are such progress messages, 3 remain and the new one makes 4.
     */
    private fun processProgressEvents(
        execution: HypeTrainExecution,
        queue: LimitedQueue<HypeTrainPendingEvent>
    ) {
        if (queue.size >= PROGRESS_QUEUE_LIMIT) {
            queue.removeAll {
                it is HypeTrainPendingEvent.PubSubEvent &&
                    it.pubsubEvent is HypeTrainPubSubEvent.HypeTrainProgress &&
                    !pubsubParser.isHypeTrainPubSubProgressAboveThreshold(
                        it.pubsubEvent,
                        execution
                    )
            }
        }
    }

    sealed class State : PresenterState {
        object Init : State()
        /**
         * The flag is the constructor argument; Ongoing and Approaching override it, and Idling
         * always passes false.
         */
        sealed class Bound(open val isEventProcessing: Boolean) : State() {
            abstract val channelId: Int
            /**
             * The same queue instance moves through Idling, Approaching and Ongoing until
             * createIdlingState replaces it.
             */
            abstract val pendingEvents: LimitedQueue<HypeTrainPendingEvent>

            /**
             * hypeTrainExecution is the base that queued pub-sub messages are applied to when they
             * are emitted.
             */
            data class Ongoing(
                override val channelId: Int,
                override val pendingEvents: LimitedQueue<HypeTrainPendingEvent>,
                override val isEventProcessing: Boolean,
                val hypeTrainExecution: HypeTrainExecution
            ) : Bound(isEventProcessing)

            /**
             * approaching is only copied into queued updates; emitted Approaching events take
             * their data from the queue item.
             */
            data class Approaching(
                override val channelId: Int,
                override val pendingEvents: LimitedQueue<HypeTrainPendingEvent>,
                override val isEventProcessing: Boolean,
                val approaching: HypeTrainApproaching
            ) : Bound(isEventProcessing)

            data class Idling(
                override val channelId: Int,
                override val pendingEvents: LimitedQueue<HypeTrainPendingEvent>
            ) : Bound(false)
        }
    }

    /**
     * The inputs to getNewState: bind, fetch or parsed responses, pub-sub messages, consumer
     * progress and activation.
     */
    sealed class StateEvent : StateUpdateEvent {
        data class ChannelIdSet(val channelId: Int) : StateEvent()
        data class PubSubEventReceived(val pubSubEvent: HypeTrainPubSubEvent) : StateEvent()
        data class OngoingResponseReceived(val response: HypeTrainResponse.Ongoing) : StateEvent()
        data class ApproachingResponseReceived(val response: HypeTrainResponse.Approaching) :
            StateEvent()

        object NoneResponseReceived : StateEvent()
        data class EventStarted(val event: HypeTrainEvent) : StateEvent()
        object EventCompleted : StateEvent()
        object HypeTrainCompleted : StateEvent()
        object OnActive : StateEvent()
    }

    /**
     * Items waiting in a bound state's queue; the init subscriber turns each into a HypeTrainEvent
     * depending on the current state.
     */
    sealed class HypeTrainPendingEvent {
        data class PubSubEvent(val pubsubEvent: HypeTrainPubSubEvent) : HypeTrainPendingEvent()
        data class ApproachingUpdatedEvent(val approaching: HypeTrainApproaching) :
            HypeTrainPendingEvent()

        object NewHypeTrainEvent : HypeTrainPendingEvent()
        object ResetHypeTrainEvent : HypeTrainPendingEvent()
    }
}
