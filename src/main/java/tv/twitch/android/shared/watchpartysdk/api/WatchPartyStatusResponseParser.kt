package tv.twitch.android.shared.watchpartysdk.api

import java.time.Duration
import javax.inject.Inject
import tv.twitch.android.shared.watchpartysdk.api.model.WatchPartyStatusResponse
import tv.twitch.android.shared.watchpartysdk.sync.WatchPartySyncUpdate

/**
 * Turns sync statuses into sync updates; positions travel as ISO-8601 durations ("PT1M3.5S").
 */
class WatchPartyStatusResponseParser @Inject constructor() {

    fun millisToIso8601(millis: Long): String = Duration.ofMillis(millis).toString()

    /**
     * The update is stamped with [ownerEpochTimeMillis], the local time its position holds for. A
     * status without a state or position is rejected.
     */
    fun parseSyncUpdate(
        titleId: String,
        syncStatus: WatchPartyStatusResponse,
        ownerEpochTimeMillis: Long
    ): WatchPartySyncUpdate {
        val state = requireNotNull(syncStatus.state) { "Sync status without a playback state" }
        val position = requireNotNull(syncStatus.position) { "Sync status without a position" }
        return WatchPartySyncUpdate(
            titleId = titleId,
            state = state,
            positionMillis = Duration.parse(position).toMillis(),
            syncTimestamp = ownerEpochTimeMillis,
            countdownDurationMillis = syncStatus.countdownDuration?.let { Duration.parse(it).toMillis() },
            syncConfig = syncStatus.syncConfig
        )
    }
}
