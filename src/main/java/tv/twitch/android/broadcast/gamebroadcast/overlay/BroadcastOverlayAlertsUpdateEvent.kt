/*
 * Events that update the broadcast overlay's alerts: one reports whether the alerts are expanded,
 * the other carries a new GameBroadcastState.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent

sealed class BroadcastOverlayAlertsUpdateEvent : StateUpdateEvent {
    data class ExpandStateUpdated(val isExpanded: Boolean) : BroadcastOverlayAlertsUpdateEvent()
    data class BroadcastStateUpdated(val broadcastState: GameBroadcastState) : BroadcastOverlayAlertsUpdateEvent()
}
