package tv.twitch.android.shared.watchpartysdk.sync

/**
 * Represents a sync update that is used for Rothko sync.
 */
data class WatchPartySyncUpdate(
    val titleId: String,
    val state: PlaybackState,
    val positionMillis: Long,
    val syncTimestamp: Long,
    val countdownDurationMillis: Long? = null,
    val syncConfig: SyncConfig? = null
)
