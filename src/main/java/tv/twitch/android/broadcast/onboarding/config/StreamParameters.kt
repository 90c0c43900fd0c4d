package tv.twitch.android.broadcast.onboarding.config

import tv.twitch.android.app.broadcast.StartBroadcastParams
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.models.channel.ChannelInfo

/**
 * What the game broadcast setup has gathered so far. A null customStreamQualityParams means the
 * quality recommended for the ingest test's bitrate is used; a null shouldForceArchive leaves the
 * channel's archive setting as it is.
 */
data class StreamParameters(
    val channel: ChannelInfo,
    val streamMetadata: StreamMetadata,
    val ingestTestResult: IngestTestResult,
    val customStreamQualityParams: StreamQualityParams?,
    val shouldForceArchive: Boolean?
) {
    /**
     * The start parameters the broadcasting service takes; with no category the name is empty.
     */
    fun toServiceParams(): StartBroadcastParams =
        StartBroadcastParams(
            channel.id,
            streamMetadata.category?.category ?: "",
            streamMetadata.title,
            streamMetadata.language.apiValue,
            shouldForceArchive
        )
}
