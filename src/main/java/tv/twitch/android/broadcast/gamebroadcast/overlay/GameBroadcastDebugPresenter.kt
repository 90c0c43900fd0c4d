/*
 * Runs a debug overlay during game broadcasts that shows stream uptime, device memory use and
 * bandwidth stats. Three sources feed one subject of update events: bandwidth-stat broadcasting
 * events, a one-second uptime ticker that runs while streaming, and drag or dismiss events from
 * the attached view. A scan folds these events into a State, starting from Hidden, and pushes each
 * result as presenter state. The view-and-state observer then maps each state onto the view
 * delegate's own state and renders it on the main thread.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.broadcast.debug.BroadcastDebugInfo
import tv.twitch.android.broadcast.debug.BroadcastDebugViewDelegate
import tv.twitch.android.broadcast.debug.BroadcastDebugViewDelegate.Event
import tv.twitch.android.broadcast.debug.FormattedBandwidthStats
import tv.twitch.android.broadcast.debug.toFormattedBandwidthStats
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.StreamingState
import tv.twitch.android.broadcast.gamebroadcast.overlay.GameBroadcastDebugPresenter.State
import tv.twitch.android.broadcast.gamebroadcast.overlay.GameBroadcastDebugPresenter.State.DebugInfoShown
import tv.twitch.android.broadcast.gamebroadcast.overlay.GameBroadcastDebugPresenter.State.DebugInfoShownWithBandwidthStats
import tv.twitch.android.broadcast.gamebroadcast.overlay.GameBroadcastDebugPresenter.State.Dismissed
import tv.twitch.android.broadcast.gamebroadcast.overlay.GameBroadcastDebugPresenter.State.Hidden
import tv.twitch.android.broadcast.observables.BroadcastingEvent
import tv.twitch.android.broadcast.observables.BroadcastingRxWrapper
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.shared.analytics.memory.RamUsageCollector
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe
import tv.twitch.broadcast.BandwidthStat

class GameBroadcastDebugPresenter @Inject constructor(
    private val buildConfigUtil: BuildConfigUtil,
    private val numberFormat: NumberFormat,
    private val ramUsageCollector: RamUsageCollector,
    gameBroadcastStateConsumer: GameBroadcastStateConsumer,
    broadcastingRxWrapper: BroadcastingRxWrapper
) : RxPresenter<State, BroadcastDebugViewDelegate>() {

    /**
     * This is the single funnel for every input. All state changes go through the scan reducer, so
     * each event is applied to the latest state.
     */
    private val updateSubject = PublishSubject.create<StateUpdateEvent>()

    /**
     * Holds the uptime ticker subscription. A non-null value marks the ticker as running, and
     * onGameBroadcastStateChanged uses that to avoid starting a second one.
     */
    private var uptimeDisposable by AutoDisposeProperty()

    init {
        // Only bandwidth-stat events are kept. Each one carries a full stats snapshot that
        // replaces the previous one in the state.
        broadcastingRxWrapper.observeBroadcastingEvents()
            .ofType(BroadcastingEvent.BandwidthStatsReceived::class.java)
            .directSubscribe {
                updateSubject.onNext(StateUpdateEvent.BandwidthStatsUpdated(it.stats))
            }

        // Fires whenever either the attached renderer or the state changes, so a newly attached
        // view receives the current state.
        viewAndStateObserver()
            .mainThread()
            .directSubscribe {
                (renderer, state) ->
                onPresenterStateChanged(renderer, state)
            }

        // The reducer always starts from Hidden. Each event produces exactly one new state that is
        // pushed, even when nothing changed.
        updateSubject
            .scan<State>(Hidden, this::updatePresenterState)
            .directSubscribe(this::pushState)

        // Streaming state only controls the uptime ticker. It never sets the overlay state
        // directly.
        gameBroadcastStateConsumer.stateObserver().directSubscribe {
            onGameBroadcastStateChanged(it)
        }

        pushState(Hidden)
    }

    override fun attach(viewDelegate: BroadcastDebugViewDelegate) {
        super.attach(viewDelegate)

        // The mapping covers both view event types, so a new Event subtype would have to be added
        // here for the when to compile.
        viewDelegate.eventObserver().directSubscribe {
            val stateUpdateEvent = when (it) {
                is Event.ViewDragged -> StateUpdateEvent.ViewDragged(it.newX, it.newY)
                is Event.ViewDismissed -> StateUpdateEvent.ViewDismissed
            }
            updateSubject.onNext(stateUpdateEvent)
        }
    }

    /**
     * Repeated Streaming states keep the existing ticker because of the null check. StreamEnded
     * clears the subscription. Any other streaming state leaves the ticker as it is, so a ticker
     * started after a stream ended counts again from 1.
     */
    private fun onGameBroadcastStateChanged(gameBroadcastState: GameBroadcastState) {
        when (gameBroadcastState.streamingState) {
            is StreamingState.Streaming -> {
                if (uptimeDisposable == null) {
                    // The first tick arrives after one second with value 0, so the uptime in
                    // seconds is the tick value plus one: three seconds in, the uptime shows 3.
                    uptimeDisposable = Flowable.interval(1, TimeUnit.SECONDS).async().safeSubscribe {
                        // Memory is sampled on every tick, so the overlay shows the usage at that
                        // second rather than a cached value.
                        updateSubject.onNext(
                            StateUpdateEvent.DebugInfoUpdated(
                                it + 1,
                                ramUsageCollector.getDeviceMemoryUsage().usedPercent()
                            )
                        )
                    }
                }
            }
            is StreamingState.StreamEnded -> uptimeDisposable = null
            else -> {}
        }
    }

    /**
     * When the debug config is disabled, every event yields Hidden, so the overlay never shows.
     */
    private fun updatePresenterState(state: State, event: StateUpdateEvent): State {
        var newState = state
        if (!buildConfigUtil.isDebugConfigEnabled) {
            return Hidden
        }

        when (event) {
            is StateUpdateEvent.ViewDragged -> {
                // A drag only moves a visible overlay. Coordinates that arrive while Hidden or
                // Dismissed are dropped, not stored for later.
                when (newState) {
                    is Hidden, is Dismissed -> { /* do nothing */
                    }
                    is DebugInfoShown -> newState =
                        newState.copy(positionX = event.newX, positionY = event.newY)
                    is DebugInfoShownWithBandwidthStats -> newState =
                        newState.copy(positionX = event.newX, positionY = event.newY)
                }
            }
            is StateUpdateEvent.BandwidthStatsUpdated -> {
                // The first stats received while Hidden show the overlay at position 0,0 with
                // uptime 0 and a fresh memory sample. Coming from DebugInfoShown, the existing
                // debug info and position carry over and only the stats are added.
                when (newState) {
                    Hidden -> newState =
                        DebugInfoShownWithBandwidthStats(
                            BroadcastDebugInfo(
                                0,
                                ramUsageCollector.getDeviceMemoryUsage().usedPercent()
                            ), event.stats, 0, 0
                        )
                    is Dismissed -> { /* do nothing */
                    }
                    is DebugInfoShown -> newState = DebugInfoShownWithBandwidthStats(
                        newState.debugInfo,
                        event.stats,
                        newState.positionX,
                        newState.positionY
                    )
                    is DebugInfoShownWithBandwidthStats -> newState =
                        newState.copy(stats = event.stats)
                }
            }
            is StateUpdateEvent.DebugInfoUpdated -> {
                // Positional copy arguments fill the first two BroadcastDebugInfo fields, in the
                // same order used by the constructor call below. For example, tick 4 arrives as
                // uptime 5 and replaces both uptime and memory, while stats and position stay
                // unchanged.
                when (newState) {
                    Hidden -> newState = DebugInfoShown(
                        BroadcastDebugInfo(
                            event.uptime,
                            event.totalMemoryPercentage
                        ), 0, 0
                    )
                    is Dismissed -> { /* do nothing */
                    }
                    is DebugInfoShown -> newState =
                        newState.copy(
                            debugInfo = newState.debugInfo.copy(
                                event.uptime,
                                event.totalMemoryPercentage
                            )
                        )
                    is DebugInfoShownWithBandwidthStats -> newState =
                        newState.copy(
                            debugInfo = newState.debugInfo.copy(
                                event.uptime,
                                event.totalMemoryPercentage
                            )
                        )
                }
            }
            is StateUpdateEvent.ViewDismissed -> {
                // Dismissed is sticky: all other events leave it unchanged, so once dismissed the
                // overlay stays gone while the debug config is enabled.
                newState = Dismissed
            }
        }

        return newState
    }

    /**
     * Hidden and Dismissed both render as the view's Hidden state. DebugInfoShown renders the same
     * GameBroadcasting layout with empty formatted stats until bandwidth data arrives. Real stats
     * are formatted with the injected NumberFormat on each render.
     */
    private fun onPresenterStateChanged(renderer: BroadcastDebugViewDelegate, state: State) {
        val debugViewState = when (state) {
            Hidden -> BroadcastDebugViewDelegate.State.Hidden
            Dismissed -> BroadcastDebugViewDelegate.State.Hidden
            is DebugInfoShown -> BroadcastDebugViewDelegate.State.GameBroadcasting(
                state.debugInfo,
                FormattedBandwidthStats.emptyStats,
                state.positionX,
                state.positionY
            )
            is DebugInfoShownWithBandwidthStats ->
                BroadcastDebugViewDelegate.State.GameBroadcasting(
                    state.debugInfo,
                    state.stats.toFormattedBandwidthStats(numberFormat),
                    state.positionX,
                    state.positionY
                )
        }
        renderer.render(debugViewState)
    }

    /**
     * These are the inputs to updatePresenterState. Each subtype is handled by a branch of the
     * reducer's when.
     */
    sealed class StateUpdateEvent {
        /**
         * The uptime is in whole seconds, computed as tick value plus one. The memory figure is
         * whatever usedPercent returns at the moment of the tick.
         */
        data class DebugInfoUpdated(val uptime: Long, val totalMemoryPercentage: Float) :
            StateUpdateEvent()

        data class BandwidthStatsUpdated(val stats: BandwidthStat) : StateUpdateEvent()

        data class ViewDragged(val newX: Int, val newY: Int) : StateUpdateEvent()

        object ViewDismissed : StateUpdateEvent()
    }

    /**
     * Hidden and Dismissed look the same on screen. Dismissed differs only in that later updates
     * cannot bring the overlay back.
     */
    sealed class State : PresenterState {

        object Hidden : State()

        object Dismissed : State()

        data class DebugInfoShown(
            val debugInfo: BroadcastDebugInfo,
            val positionX: Int,
            val positionY: Int
        ) : State()

        /**
         * This state replaces DebugInfoShown once stats arrive and never goes back to it.
         * Positions use the coordinates carried by the view's drag events.
         */
        data class DebugInfoShownWithBandwidthStats(
            val debugInfo: BroadcastDebugInfo,
            val stats: BandwidthStat,
            val positionX: Int,
            val positionY: Int
        ) : State()
    }
}
