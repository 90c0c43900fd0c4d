/*
 * Turns each StreamStatsPresenter update event into a new State by copying the current one with
 * the single field that the event carries replaced; the uptime tick returns the state as it is.
 */
package tv.twitch.android.shared.streaminfo.stats

import tv.twitch.android.core.mvp.presenter.StateUpdater

class StreamStatsStateUpdater(state: StreamStatsPresenter.State) :
    StateUpdater<StreamStatsPresenter.State, StreamStatsPresenter.UpdateEvent>(state) {
    override fun processStateUpdate(
        currentState: StreamStatsPresenter.State,
        updateEvent: StreamStatsPresenter.UpdateEvent
    ): StreamStatsPresenter.State {
        // The when is exhaustive over the sealed UpdateEvent, so a new event subclass will not
        // compile until it is handled here.
        return when (updateEvent) {
            is StreamStatsPresenter.UpdateEvent.LiveStatusUpdateEvent -> currentState.copy(isLive = updateEvent.isLive)
            is StreamStatsPresenter.UpdateEvent.StreamStatisticsFetched -> currentState.copy(streamStats = updateEvent.streamStats)
            is StreamStatsPresenter.UpdateEvent.StatsVisibilityUpdated -> currentState.copy(isVisible = updateEvent.isVisible)
            is StreamStatsPresenter.UpdateEvent.StreamUptimeUpdateEvent -> currentState
        }
    }
}
