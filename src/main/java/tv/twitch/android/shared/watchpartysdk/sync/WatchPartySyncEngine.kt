/*
 * Keeps a watch party in step with a remote status service by polling it on a repeating,
 * self-scheduling timer. Calls go through a private state machine: events pushed to stateUpdater
 * produce a new State, and a side-effect subscription reacts to each transition by starting the
 * loop or scheduling the next check. Each finished check pushes a delay into
 * syncUpdateDelayedObserver, which waits that long and then runs another check against the latest
 * active state. Successful results are also sent to observeSyncUpdates subscribers, and failures
 * lengthen the wait exponentially.
 */
package tv.twitch.android.shared.watchpartysdk.sync

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.pow
import kotlin.random.Random
import tv.twitch.android.core.mvp.presenter.IStateObserver
import tv.twitch.android.core.mvp.presenter.InvalidStateException
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.watchpartysdk.SdkConfig
import tv.twitch.android.shared.watchpartysdk.api.WatchPartyStatusApiClient
import tv.twitch.android.shared.watchpartysdk.api.WatchPartyStatusResponseParser
import tv.twitch.android.shared.watchpartysdk.playback.PlaybackPositionProvider
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.Logger
import tv.twitch.android.util.async
import tv.twitch.android.util.plusAssign

/**
 * Owns at most one active sync at a time, and startSync replaces any earlier one.
 */
class WatchPartySyncEngine @Inject constructor(
    private val watchPartyStatusApiClient: WatchPartyStatusApiClient,
    private val parser: WatchPartyStatusResponseParser,
    private val coreDateUtil: CoreDateUtil,
) {

    /**
     * Inputs to the state machine; every event except SyncStarted and DestroyActiveSync needs an
     * active sync.
     */
    private sealed class UpdateEvent : StateUpdateEvent {
        data class SyncStarted(
            val syncId: String,
            val titleId: String,
            val deviceProxyEndpointUrl: String,
            val playbackPositionProvider: PlaybackPositionProvider,
        ) : UpdateEvent()

        data class SyncConfigUpdated(val syncConfig: SyncConfig) : UpdateEvent()
        data class LastSyncUpdated(val syncInfo: WatchPartySyncUpdate) : UpdateEvent()
        object SyncErrorEncountered : UpdateEvent()

        object DestroyActiveSync : UpdateEvent()
    }

    /**
     * Only SyncActive carries data, so a missing config, retry count or last result all start from
     * their defaults when a sync begins.
     */
    private sealed class State : PresenterState {
        object SyncInactive : State()

        data class SyncActive(
            val syncId: String,
            val titleId: String,
            val deviceProxyEndpointUrl: String,
            val playbackPositionProvider: PlaybackPositionProvider,
            val activeSyncConfig: SyncConfig? = null,
            val numSyncUpdateRetries: Int = 0,
            val lastSyncInfo: WatchPartySyncUpdate? = null,
        ) : State()
    }

    fun configure(sdkConfig: SdkConfig, deviceProxyEndpointUrl: String) {
        watchPartyStatusApiClient.configure("https://${sdkConfig.route}.${deviceProxyEndpointUrl}/")
    }

    fun startSync(
        syncId: String,
        titleId: String,
        deviceProxyEndpointUrl: String,
        playbackPositionProvider: PlaybackPositionProvider,
    ) {
        // Tearing down first and then resubscribing means the side-effect listener is in place
        // before SyncStarted is pushed, so that event starts the polling loop.
        destroyActiveSync()
        listenForSyncUpdates()

        stateUpdater.pushStateUpdate(
            UpdateEvent.SyncStarted(syncId, titleId, deviceProxyEndpointUrl, playbackPositionProvider)
        )
    }

    private var syncUpdateDisposable: Disposable? = null
    /**
     * BUFFER keeps events that arrive faster than they are processed rather than dropping them.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(
        initialState = State.SyncInactive,
        eventDispatcher = EventDispatcher(BackpressureStrategy.BUFFER),
    ) {
        // SyncStarted always builds a fresh SyncActive, so a restart drops the old config, retry
        // count and last result. The other events need an active sync and otherwise throw
        // InvalidStateException.
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State = when (updateEvent) {
            is UpdateEvent.SyncStarted -> when (currentState) {
                is State.SyncActive,
                State.SyncInactive,
                -> State.SyncActive(
                    syncId = updateEvent.syncId,
                    titleId = updateEvent.titleId,
                    deviceProxyEndpointUrl = updateEvent.deviceProxyEndpointUrl,
                    playbackPositionProvider = updateEvent.playbackPositionProvider,
                )
            }
            is UpdateEvent.SyncConfigUpdated -> if (currentState is State.SyncActive) {
                currentState.copy(activeSyncConfig = updateEvent.syncConfig)
            } else {
                throw InvalidStateException(currentState, updateEvent)
            }
            is UpdateEvent.LastSyncUpdated -> if (currentState is State.SyncActive) {
                currentState.copy(lastSyncInfo = updateEvent.syncInfo)
            } else {
                throw InvalidStateException(currentState, updateEvent)
            }
            is UpdateEvent.SyncErrorEncountered -> if (currentState is State.SyncActive) {
                // Each failure adds one to the count, and the error side effect uses this new
                // value as the backoff exponent.
                currentState.copy(numSyncUpdateRetries = currentState.numSyncUpdateRetries + 1)
            } else {
                throw InvalidStateException(currentState, updateEvent)
            }
            is UpdateEvent.DestroyActiveSync -> State.SyncInactive
        }
    }

    /**
     * Holds the latest state so that each timer tick can read it through withLatestFrom.
     */
    private val stateDispatcher: IStateObserver<State> = StateObserver()
    private val syncUpdateDispatcher = EventDispatcher<WatchPartySyncUpdate>()
    /**
     * Carries the delay in milliseconds before the next status check.
     */
    private val syncUpdateDelayedObserver = EventDispatcher<Long>()
    private val disposables = CompositeDisposable()
    /**
     * Everything subscribed here goes into disposables, so destroyActiveSync removes it in one
     * clear.
     */
    private fun listenForSyncUpdates() {
        disposables += stateUpdater
            .observeStateUpdates()
            .subscribe(stateDispatcher::pushState)
        disposables += stateUpdater
            .sideEffectObserver
            .subscribe { transition ->
                when (transition.updateEvent) {
                    is UpdateEvent.SyncStarted -> {
                        (transition.newState as? State.SyncActive)?.let(::startSyncUpdates)
                    }
                    is UpdateEvent.LastSyncUpdated -> {
                        // A configured heartbeat is clamped to the range of 1 s to 1 h with no
                        // jitter, so 500 becomes 1000. With no config, the delay is 15000 plus or
                        // minus up to 5%, which gives 14250 to 15750.
                        val timeoutMillis = (transition.newState as? State.SyncActive)
                            ?.activeSyncConfig
                            ?.heartbeatIntervalMs
                            ?.coerceIn(MIN_NEXT_UPDATE_CHECK_DELAY_MS, MAX_NEXT_UPDATE_CHECK_DELAY_MS)
                            ?: addJitterDelay(DEFAULT_UPDATE_INTERVAL_MS)
                        Logger.i("SyncWatchPartyProgress OK, next update in: $timeoutMillis")
                        syncUpdateDelayedObserver.pushEvent(timeoutMillis)
                    }
                    is UpdateEvent.SyncErrorEncountered -> {
                        // The count is at least 1 here, so the shortest backoff is 30000. For
                        // example, 3 failures give 15000 times 8, which is 120000, and 8 failures
                        // give 3840000, which is clamped to 3600000.
                        val newState = (transition.newState as? State.SyncActive) ?: return@subscribe
                        // Exponential backoff based on the number of failed attempts
                        val timeoutMillis = (DEFAULT_UPDATE_INTERVAL_MS * 2f.pow(newState.numSyncUpdateRetries))
                            .toLong()
                            .coerceIn(MIN_NEXT_UPDATE_CHECK_DELAY_MS, MAX_NEXT_UPDATE_CHECK_DELAY_MS)
                        // Jitter is added after the clamp, so the final delay can land up to 5%
                        // outside the clamped range.
                        syncUpdateDelayedObserver.pushEvent(addJitterDelay(timeoutMillis))
                    }
                    is UpdateEvent.SyncConfigUpdated,
                    UpdateEvent.DestroyActiveSync,
                    -> {
                    }
                }
            }
    }

    private fun initiateSyncUpdate(activeState: State.SyncActive) {
        // No config has been received yet, so the service is told that this is the first join.
        val firstJoin = activeState.activeSyncConfig == null
        Logger.i("Initiating a Watch Party sync update; firstJoin=${firstJoin}")
        // Disposing the previous request keeps at most one request in flight, so an older result
        // cannot arrive after a newer one.
        syncUpdateDisposable?.dispose()
        syncUpdateDisposable = getWatchPartySyncUpdate(
            activeState.syncId,
            activeState.titleId,
            activeState.playbackPositionProvider.position,
            firstJoin,
            activeState.lastSyncInfo,
        ).subscribe(
            { syncUpdate ->
                syncUpdateDispatcher.pushEvent(syncUpdate)
                // The config is stored before LastSyncUpdated so that the scheduling side effect
                // reads the new heartbeat interval.
                syncUpdate.syncConfig?.let { syncConfig ->
                    stateUpdater.pushStateUpdate(UpdateEvent.SyncConfigUpdated(syncConfig))
                }
                stateUpdater.pushStateUpdate(UpdateEvent.LastSyncUpdated(syncUpdate))
            },
            {
                stateUpdater.pushStateUpdate(UpdateEvent.SyncErrorEncountered)
            })
    }

    private fun startSyncUpdates(activeState: State.SyncActive) {
        // Each pushed delay starts its own timer through flatMapSingle. When a timer fires, it
        // checks the current state, which may have become inactive in the meantime.
        disposables += syncUpdateDelayedObserver
            .eventObserver()
            .flatMapSingle { Single.timer(it, TimeUnit.MILLISECONDS) }
            .withLatestFrom(stateDispatcher.stateObserver()) { _, state -> state }
            .subscribe { state ->
                (state as? State.SyncActive)?.let { initiateSyncUpdate(it) }
            }
        // The first check runs right away, and later checks are scheduled by the outcome of each
        // result.
        initiateSyncUpdate(activeState)
    }

    private fun getWatchPartySyncUpdate(
        syncId: String,
        titleId: String,
        positionMillis: Long,
        firstJoin: Boolean,
        lastSyncInfo: WatchPartySyncUpdate?,
    ): Single<WatchPartySyncUpdate> {
        return watchPartyStatusApiClient.checkStatus(
            syncId = syncId,
            titleId = titleId,
            position = parser.millisToIso8601(positionMillis),
            drift = calculateDrift(positionMillis, lastSyncInfo),
            firstJoin = firstJoin,
        ).async()
            .map {
                // The current device time is attached to the parsed result at the moment the
                // response arrives.
                parser.parseSyncUpdate(
                    titleId = titleId,
                    syncStatus = it,
                    ownerEpochTimeMillis = coreDateUtil.getCurrentTimeInMillis()
                )
            }
    }

    fun observeSyncUpdates(): Flowable<WatchPartySyncUpdate> = syncUpdateDispatcher.eventObserver()

    /**
     * DestroyActiveSync is pushed while the subscriptions still exist, and the clear then cancels
     * all timers and listeners.
     */
    fun destroyActiveSync() {
        stateUpdater.pushStateUpdate(UpdateEvent.DestroyActiveSync)
        // clear, unlike dispose, leaves the CompositeDisposable usable, so listenForSyncUpdates
        // can add to it again on the next startSync.
        disposables.clear()
        syncUpdateDisposable?.dispose()
    }

    /**
     * The delay is shifted by a random amount within plus or minus 5%, so 20000 becomes a value
     * between 19000 and 21000.
     */
    private fun addJitterDelay(timeoutMillis: Long): Long =
        timeoutMillis + (timeoutMillis * Random.nextDouble(-JITTER_PERCENTAGE, JITTER_PERCENTAGE)).toLong()

    private fun calculateDrift(positionMillis: Long, lastSyncInfo: WatchPartySyncUpdate?): String {
        lastSyncInfo ?: return DRIFT_ZERO

        val now = coreDateUtil.getCurrentTimeInMillis()
        // Drift is the gap between the real position and the position predicted from the last
        // result. For example, a last position of 60000 and 5000 ms elapsed predict 65000, so a
        // real position of 64000 gives a drift of -1000 ms.
        val timeSinceSync = now - lastSyncInfo.syncTimestamp
        val predictedPositionMillis = lastSyncInfo.positionMillis + timeSinceSync
        val driftMillis = positionMillis - predictedPositionMillis
        return parser.millisToIso8601(driftMillis)
    }

    companion object {
        /**
         * ISO 8601 zero duration, sent when there is no earlier result to compare against.
         */
        private const val DRIFT_ZERO = "PT0S"
        private const val JITTER_PERCENTAGE = 0.05
        private val DEFAULT_UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(15)

        private val MIN_NEXT_UPDATE_CHECK_DELAY_MS = TimeUnit.SECONDS.toMillis(1)
        private val MAX_NEXT_UPDATE_CHECK_DELAY_MS = TimeUnit.HOURS.toMillis(1)
    }
}
