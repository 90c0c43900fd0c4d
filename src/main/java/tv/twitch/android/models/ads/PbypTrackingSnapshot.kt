/*
 * Groups the player's muted state, play session ID, latency, commercial ID and game ID for
 * tracking, each of which may be null.
 */
package tv.twitch.android.models.ads

data class PbypTrackingSnapshot(
    val isPlayerMuted: Boolean?,
    val pbypPlayerPlaySessionId: String?,
    val pbypPlayerLatency: Long?,
    val commercialId: String?,
    val gameId: String?
)
