package tv.twitch.android.app.broadcast.ingest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.twitch.android.app.broadcast.BroadcastingConstants

/**
 * The outcome of testing an ingest server: the server tested and the bitrate (kbps) it took.
 */
@Parcelize
data class IngestTestResult(
    val streamQualitySource: StreamQualitySource,
    val ingestServer: IngestServerModel,
    val ingestedBitrate: Int
) : Parcelable {
    /**
     * The measured bitrate held within the IRL broadcast's adaptive range (min..max kbps).
     */
    val cappedBitrate: Int
        get() = BroadcastingConstants.DEFAULT_ABS_BITRATE_PARAMS.let {
            ingestedBitrate.coerceIn(it.minKbps, it.maxKbps)
        }
}
