package tv.twitch.android.app.broadcast.ingest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The outcome of testing an ingest server: the server tested and the bitrate (kbps) it took.
 */
@Parcelize
data class IngestTestResult(
    val streamQualitySource: StreamQualitySource,
    val ingestServer: IngestServerModel,
    val ingestedBitrate: Int
) : Parcelable
