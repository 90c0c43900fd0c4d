package tv.twitch.android.models.player

import tv.twitch.android.models.ads.ClientAdRequestMetadata

/**
 * Values the player reads from the stream's timed metadata; each stays null until a frame
 * carries it. broadcastTimestampMs is when the broadcaster sent the frame, by its clock.
 */
class PlayerMetadataModel {
    var segmentOffset: Double? = null
    var midrollMetadata: ClientAdRequestMetadata.ClientMidrollMetadata? = null
    var broadcastTimestampMs: Long? = null

    /**
     * How far behind the broadcaster the viewer is, from the last broadcast timestamp seen.
     */
    fun getBroadcasterToViewerLatencyMs(): Int? =
        broadcastTimestampMs?.let { (System.currentTimeMillis() - it).toInt() }
}
