package tv.twitch.android.shared.watchpartysdk.sync

import javax.inject.Inject
import kotlin.math.min
import kotlin.math.pow

/**
 * Used to track sync operations and calculate the exponential backoff
 * used in sync operations.
 */
class SyncOperationTracker @Inject constructor() {
    private val syncOperations: MutableList<SyncOperation> = mutableListOf()
    private var backoffMs: Long? = null

    fun syncEligible(timestampMs: Long, minBackoffDurationMs: Long): Boolean {
        // Until the first trackSync, backoffMs is null and the caller's minimum applies.
        val backoffDurationMs: Long = backoffMs ?: minBackoffDurationMs
        // Measured from the latest sync: last sync at t=0 with a 120000 ms backoff means eligible
        // again from t=120000.
        return syncOperations.size == 0 || (timestampMs - syncOperations.last().timestampMs >= backoffDurationMs)
    }

    @Synchronized
    fun trackSync(
        timestampMs: Long,
        backoffSlidingWindowDurationMs: Long,
        minBackoffDurationMs: Long
    ) {
        // Computed before this operation is added, so n counts only earlier syncs. With a 1-minute
        // minimum and two earlier syncs in the window, the backoff is 4 minutes.
        backoffMs = calculateBackoffDurationMs(
            timestampMs,
            backoffSlidingWindowDurationMs,
            minBackoffDurationMs
        )
        syncOperations.add(SyncOperation(timestampMs))

        val maxTimestamp = timestampMs - backoffSlidingWindowDurationMs
        // Drops operations older than the window, which keeps the list bounded.
        syncOperations.removeAll { operation -> operation.timestampMs < maxTimestamp }
    }

    private fun getNumSyncOperationsInLastMillis(
        timestampMs: Long,
        backoffSlidingWindowDurationMs: Long
    ): Int {
        val minTimestamp = timestampMs - backoffSlidingWindowDurationMs
        return syncOperations.filter { it.timestampMs >= minTimestamp }.size
    }

    /**
     * Calculates the exponential backoff duration as minBackoffDurationMs * (2 ^ n),
     * capped at the sliding window duration, where n represents the number of previous
     * sync operations within the sliding window.
     */
    private fun calculateBackoffDurationMs(
        timestampMs: Long,
        backoffSlidingWindowDurationMs: Long,
        minBackoffDurationMs: Long
    ): Long {
        val numPreviousSyncOperations = getNumSyncOperationsInLastMillis(
            timestampMs,
            backoffSlidingWindowDurationMs
        )
        val backoffDurationMs = minBackoffDurationMs * (2.0.pow(numPreviousSyncOperations).toLong())
        // With the defaults, successive backoffs run 1, 2, 4, 8, 16, then 25 minutes, since 32 is
        // capped.
        return min(backoffDurationMs, backoffSlidingWindowDurationMs)
    }
}
