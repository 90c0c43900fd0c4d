/*
 * Optional seek-sync tuning values; SeekSyncHelper uses its own default wherever a field it reads
 * is null.
 */
package tv.twitch.android.shared.watchpartysdk.sync

data class SeekConfig(
    val backoffSlidingWindowDurationMs: Long?,
    val estimatedLoadDurationMs: Long?,
    val minAbsoluteDriftMs: Long?,
    val minBackoffDurationMs: Long?,
    private val minDriftToSeekAfterPlaybackUpdateMs: Long?
)
