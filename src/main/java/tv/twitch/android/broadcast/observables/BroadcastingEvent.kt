/*
 * Payloads the wrapper pushes through its event dispatcher, one subtype for each SDK listener
 * callback that reports bitrate, bandwidth or stream info rather than a state change.
 */
package tv.twitch.android.broadcast.observables

import tv.twitch.ErrorCode
import tv.twitch.StreamInfo
import tv.twitch.broadcast.BandwidthStat

sealed class BroadcastingEvent {
    data class TargetBitRateAdjusted(val bitrateKbps: Int) : BroadcastingEvent()
    data class BandwidthStatsReceived(val stats: BandwidthStat) : BroadcastingEvent()
    data class StreamInfoReceived(val streamInfo: StreamInfo) : BroadcastingEvent()
    data class BandwidthWarningReceived(val errorCode: ErrorCode) : BroadcastingEvent()
}
