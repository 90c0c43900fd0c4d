/*
 * Defines a fallback server, bitrate range and resolution, then combines the server and bitrate
 * into the default ingest test result.
 */
package tv.twitch.android.app.broadcast

import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.app.broadcast.quality.BitrateParams
import tv.twitch.android.app.broadcast.quality.VideoResolution

/**
 * The values a broadcast falls back on before (or without) an ingest test.
 */
object BroadcastingConstants {
    /**
     * GameBroadcastStartData reports this as its broadcaster software.
     */
    const val GAME_BROADCASTER_SOFTWARE = "twitch_mobile_game"

    val DEFAULT_BROADCASTING_RESOLUTION = VideoResolution.RESOLUTION_720P

    /**
     * The initial 1800 kbps sits inside the 800 to 3000 range, and the default ingest result
     * reports 1800 as its ingested bitrate.
     */
    val DEFAULT_ABS_BITRATE_PARAMS = BitrateParams(initialKbps = 1800, minKbps = 800, maxKbps = 3000)

    /**
     * The URL keeps IngestServerModel's stream key placeholder where the real key goes.
     */
    val DEFAULT_INGEST_SERVER = IngestServerModel(
        serverId = 0,
        serverName = "SFO",
        priority = 0,
        serverUrl = "rtmps://live.twitch.tv/app/${IngestServerModel.STREAM_KEY_PLACEHOLDER}",
    )

    /**
     * Declared after the server and bitrate it reads, since object properties initialise in order.
     */
    val DEFAULT_INGEST_PARAMS = IngestTestResult(
        streamQualitySource = StreamQualitySource.DEFAULT,
        ingestServer = DEFAULT_INGEST_SERVER,
        ingestedBitrate = DEFAULT_ABS_BITRATE_PARAMS.initialKbps,
    )
}
