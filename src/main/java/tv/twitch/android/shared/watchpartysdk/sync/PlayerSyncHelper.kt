package tv.twitch.android.shared.watchpartysdk.sync

import javax.inject.Inject
import kotlin.math.abs
import tv.twitch.android.shared.watchpartysdk.wrapper.RothkoPlayer

/**
 * Keeps the player on the party's position. The viewer sees the broadcaster's stream [latencyMs]
 * late, so the target is the synced position minus that latency; the player seeks there only when
 * it has drifted far enough and the seek backoff allows it.
 */
class PlayerSyncHelper @Inject constructor(
    private val seekSyncHelper: SeekSyncHelper
) {
    /**
     * Returns whether the player was moved.
     */
    fun syncPlaybackToPosition(
        rothkoPlayer: RothkoPlayer,
        positionMillis: Long,
        config: SyncConfig?,
        latencyMs: Long
    ): Boolean {
        val targetMs = positionMillis - latencyMs
        val driftMs = abs(rothkoPlayer.getPlaybackPosition().positionMillis - targetMs)
        if (!seekSyncHelper.shouldSync(driftMs, config?.seekConfig)) {
            return false
        }
        seekSyncHelper.syncPlayerToPosition(rothkoPlayer, targetMs, config?.seekConfig)
        return true
    }

    /**
     * Syncs hold nothing between calls (the seek backoff lives in the tracker), so there is nothing
     * to release.
     */
    fun destroy() = Unit
}
