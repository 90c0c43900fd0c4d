/*
 * Decides whether a player has drifted far enough to re-seek, and performs the seek, rate-limited
 * by a shared SyncOperationTracker. shouldSync checks the drift against a threshold and asks the
 * tracker whether the current backoff has elapsed. syncPlayerToPosition seeks and then records the
 * sync, so later checks measure from it. Null config fields fall back to the companion defaults.
 */
package tv.twitch.android.shared.watchpartysdk.sync

import android.text.format.DateUtils
import javax.inject.Inject
import tv.twitch.android.shared.watchpartysdk.wrapper.RothkoPlayer
import tv.twitch.android.util.CoreDateUtil

class SeekSyncHelper @Inject constructor(
    private val syncOperationTracker: SyncOperationTracker,
    private val dateUtil: CoreDateUtil
) {
    /**
     * Drift must strictly exceed the threshold: with the 3 s default, 3000 ms returns false, while
     * 3001 ms returns true only if the tracker also allows it.
     */
    fun shouldSync(driftMs: Long, config: SeekConfig?): Boolean {
        val minDriftMs = config?.minAbsoluteDriftMs ?: DEFAULT_MIN_ABSOLUTE_DRIFT_MS
        return driftMs > minDriftMs &&
                syncOperationTracker.syncEligible(
                    dateUtil.currentTimeInMillis,
                    config?.minBackoffDurationMs ?: DEFAULT_MIN_BACKOFF_DURATION_MS
                )
    }

    fun syncPlayerToPosition(rothkoPlayer: RothkoPlayer, positionMs: Long, config: SeekConfig?) {
        // The target is offset by the estimated load time, e.g. position 60000 with load 500 seeks
        // to 60500; the default of 0 seeks to positionMs exactly.
        rothkoPlayer.seek(positionMs + (config?.estimatedLoadDurationMs ?: DEFAULT_ESTIMATED_LOAD_DURATION_MS))
        // Recorded with the same clock as shouldSync, so the next eligibility check counts the
        // backoff from this moment.
        syncOperationTracker.trackSync(
            dateUtil.currentTimeInMillis,
            config?.backoffSlidingWindowDurationMs ?: DEFAULT_BACKOFF_SLIDING_WINDOW_DURATION_MS,
            config?.minBackoffDurationMs ?: DEFAULT_MIN_BACKOFF_DURATION_MS
        )
    }

    companion object {
        private const val DEFAULT_MIN_ABSOLUTE_DRIFT_MS = 3 * DateUtils.SECOND_IN_MILLIS
        private const val DEFAULT_ESTIMATED_LOAD_DURATION_MS = 0L
        private const val DEFAULT_BACKOFF_SLIDING_WINDOW_DURATION_MS = 25 * DateUtils.MINUTE_IN_MILLIS
        private const val DEFAULT_MIN_BACKOFF_DURATION_MS = 1 * DateUtils.MINUTE_IN_MILLIS
    }
}
