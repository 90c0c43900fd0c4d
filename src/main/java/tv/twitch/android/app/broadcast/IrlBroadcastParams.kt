package tv.twitch.android.app.broadcast

import tv.twitch.android.app.broadcast.ingest.IngestServerModel

/**
 * The choices an IRL broadcast starts with: the ingest server and the stream's title, category,
 * language and archive setting.
 */
data class IrlBroadcastParams(
    val ingestServerModel: IngestServerModel,
    val startBroadcastParams: StartBroadcastParams,
)
