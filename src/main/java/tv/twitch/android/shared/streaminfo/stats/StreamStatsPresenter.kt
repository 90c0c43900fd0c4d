/*
 * Drives the stream statistics view from a State that holds live status, visibility and the latest
 * fetched statistics, kept in a StreamStatsStateUpdater. Live status follows the broadcast
 * provider's status updates from construction on. show() marks the stats visible and starts
 * polling the statistics API, tied to onActiveAndAttachedObservable. hide() marks them hidden and
 * disposes that poll. While the stats are visible and live and have a session start time, a
 * one-second tick pushes an event so the uptime text is refreshed. Each render turns missing
 * values into "-".
 */
package tv.twitch.android.shared.streaminfo.stats

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.app.broadcast.BroadcastProvider
import tv.twitch.android.app.broadcast.LiveStatus
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.DateUtilWrapper
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.dashboard.StreamStatisticsModel
import tv.twitch.android.shared.api.pub.streaminfo.StreamInfoApi
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe

class StreamStatsPresenter @Inject constructor(
    private val broadcastProvider: BroadcastProvider,
    private val channelInfo: ChannelInfo,
    private val dateUtil: DateUtilWrapper,
    private val streamInfoApi: StreamInfoApi,
    private val numberFormatUtil: NumberFormatUtil
) : RxPresenter<StreamStatsPresenter.State, StreamStatsViewDelegate>() {

    /**
     * Holds the poll subscription from the latest show() so that hide() can dispose it; each
     * show() assigns the new one here.
     */
    private var statsDisposable: Disposable? by AutoDisposeProperty()

    /**
     * Inner class for state changes and data model.
     */
    data class State(
        val isLive: Boolean,
        val isVisible: Boolean,
        val streamStats: StreamStatisticsModel?
    ) : PresenterState, ViewDelegateState

    /**
     * Inner sealed class for represented events
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class LiveStatusUpdateEvent(val isLive: Boolean) : UpdateEvent()
        data class StreamStatisticsFetched(val streamStats: StreamStatisticsModel) : UpdateEvent()
        object StreamUptimeUpdateEvent : UpdateEvent()
        data class StatsVisibilityUpdated(val isVisible: Boolean) : UpdateEvent()
    }

    companion object {
        /**
         * Starts not live, hidden and with no statistics, so the first render shows "-" for
         * uptime, viewers and followers.
         */
        private val NO_VALUES_MODEL = State(false, false, null)
    }

    private val stateUpdater = StreamStatsStateUpdater(NO_VALUES_MODEL)

    init {
        registerStateUpdater(stateUpdater)

        /**
         * Subscribe to events that affect the UI
         */
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            viewDelegate.render(
                StreamStatsViewDelegate.State(
                    isLive = state.isLive,
                    isVisible = state.isVisible,
                    uptime = state.streamStats?.sessionStartedTimestamp?.let { startTimestamp ->
                        dateUtil.timeSinceDateString(startTimestamp)
                    } ?: "-",
                    viewerCount = formatStatistics(state.streamStats?.viewersCount),
                    followerCount = formatStatistics(state.streamStats?.followersCount)
                )
            )
        }

        observeLiveStatusUpdates()
        updateStreamUptime()
    }

    fun show() {
        stateUpdater.pushStateUpdate(UpdateEvent.StatsVisibilityUpdated(isVisible = true))

        // The stats poll runs through switchMapFlowable on the active-and-attached stream, and
        // each fetched model replaces streamStats in the state.
        val statsDisposable = onActiveAndAttachedObservable().switchMapFlowable(
            updateStreamStatistics()
        ).safeSubscribe { streamStats -> stateUpdater.pushStateUpdate(UpdateEvent.StreamStatisticsFetched(streamStats)) }

        // Also tied to destroy, so the poll ends then even if hide() is never called.
        autoDispose(statsDisposable, DisposeOn.DESTROY)
        this.statsDisposable = statsDisposable
    }

    fun hide() {
        stateUpdater.pushStateUpdate(UpdateEvent.StatsVisibilityUpdated(isVisible = false))
        // Only the poll stops; the last fetched stats stay in the state, and the uptime tick stops
        // because isVisible is now false.
        statsDisposable?.dispose()
    }

    /**
     * Observe the updated state of the stream
     */
    private fun observeLiveStatusUpdates() {
        directSubscribe(broadcastProvider.currentUserStatusUpdates) { liveStatus ->
            val isLive = when (liveStatus) {
                is LiveStatus.Online -> true
                // Unknown is treated like Offline, so any status other than Online renders as not
                // live.
                LiveStatus.Offline, LiveStatus.Unknown -> false
            }
            stateUpdater.pushStateUpdate(UpdateEvent.LiveStatusUpdateEvent(isLive))
        }
    }

    private fun updateStreamUptime() {
        val activeForeground = onActiveAndAttachedObservable()

        directSubscribe(activeForeground.switchMapFlowable(
            stateObserver().switchMap { state ->
                when {
                    // The tick needs all three conditions; hidden, offline or no fetched start
                    // time gives an empty stream. switchMap drops any running interval when a new
                    // state arrives.
                    !state.isVisible || !state.isLive || state.streamStats?.sessionStartedTimestamp == null -> Flowable.empty()
                    else -> Flowable.interval(1, TimeUnit.SECONDS).mainThread()
                }
            }
        )) {
            // The updater returns the state unchanged for this event; the uptime string is
            // recomputed from sessionStartedTimestamp whenever the view renders.
            stateUpdater.pushStateUpdate(UpdateEvent.StreamUptimeUpdateEvent)
        }
    }

    /**
     * startWith(0L) makes the first fetch immediate, with later fetches every 30 seconds;
     * switchMapSingle discards a fetch still in flight when the next tick arrives.
     */
    private fun updateStreamStatistics() = Flowable.interval(30, TimeUnit.SECONDS).startWith(0L).switchMapSingle {
        streamInfoApi.fetchStreamStatisticsForUser(channelInfo.id.toString()).async()
    }

    private fun formatStatistics(statisticCount: Int?): String {
        // A null count renders as "-"; otherwise the Int is widened to Long for the abbreviation
        // helper.
        return statisticCount?.let { statistic -> numberFormatUtil.api24PlusLocalizedAbbreviation(statistic.toLong()) } ?: "-"
    }
}
