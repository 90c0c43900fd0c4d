package tv.twitch.android.shared.player.core

import org.json.JSONObject
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.player.PlayerMetadataModel
import tv.twitch.android.shared.player.models.ReassignmentModel
import tv.twitch.android.util.JSONUtil

/**
 * Reads the stream's timed metadata shared by both players: the edge reassignment the core
 * player reports, and the values of one ID3 TXXX command.
 */
object MetadataHelperParser {

    /** A node or cluster name makes a reassignment; a serving id alone does not. */
    fun parseReassignment(json: JSONObject): ReassignmentModel? {
        val node = JSONUtil.optString(json, "X-TV-TWITCH-NODE")
        val cluster = JSONUtil.optString(json, "X-TV-TWITCH-CLUSTER")
        if (node == null && cluster == null) {
            return null
        }
        return ReassignmentModel(node, cluster, JSONUtil.optString(json, "X-TV-TWITCH-SERVING-ID"))
    }

    /**
     * "segmentmetadata" gives the segment's offset in the stream (seconds) and the broadcaster's
     * send time (epoch seconds); "commercial" a midroll the broadcaster started, with its length
     * in seconds. Other commands leave the model as it is.
     */
    fun fillPlayerMetadata(command: String, json: JSONObject, metadata: PlayerMetadataModel) {
        when (command) {
            "segmentmetadata" -> {
                if (json.has("stream_offset")) {
                    metadata.segmentOffset = json.getDouble("stream_offset")
                }
                if (json.has("broadcast_timestamp_s")) {
                    metadata.broadcastTimestampMs = (json.getDouble("broadcast_timestamp_s") * 1000).toLong()
                }
            }
            "commercial" -> metadata.midrollMetadata = ClientAdRequestMetadata.ClientMidrollMetadata(
                json.optInt("length"),
                JSONUtil.optString(json, "commercial_id")
            )
        }
    }
}
