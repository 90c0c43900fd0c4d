package tv.twitch.android.shared.watchpartysdk.api.model

import tv.twitch.android.shared.watchpartysdk.sync.PlaybackState
import tv.twitch.android.shared.watchpartysdk.sync.SyncConfig

/**
 * The party's sync status: its playback state, its position and an optional countdown (ISO-8601
 * durations), and the sync settings to use.
 */
data class WatchPartyStatusResponse(
    val state: PlaybackState?,
    val position: String?,
    val countdownDuration: String?,
    val syncConfig: SyncConfig?
)
