/*
 * Groups optional sync settings: heartbeat interval, playback-rate tuning and seek tuning.
 */
package tv.twitch.android.shared.watchpartysdk.sync

data class SyncConfig(
    val heartbeatIntervalMs: Long?,
    val playbackRateConfig: PlaybackRateConfig?,
    val seekConfig: SeekConfig?
)
