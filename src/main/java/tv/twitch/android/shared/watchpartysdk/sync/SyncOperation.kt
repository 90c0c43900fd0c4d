package tv.twitch.android.shared.watchpartysdk.sync

/**
 * One sync (seek) the tracker counts towards its backoff.
 */
data class SyncOperation(val timestampMs: Long)
