/*
 * Wraps an ingest test result in a server-selected state, always labelling its quality source as
 * recommended.
 */
package tv.twitch.android.broadcast.onboarding.quality.ingest

import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState

/** Convert [IngestTestResult] to [IngestTestState] */
fun IngestTestResult.toIngestTestState(): IngestTestState {
    // A new result is built, so the receiver is untouched; only the server and bitrate carry over,
    // and any other source, such as DEFAULT, becomes RECOMMENDED.
    return IngestTestState.IngestTestServerSelected(
        IngestTestResult(
            streamQualitySource = StreamQualitySource.RECOMMENDED,
            ingestServer = this.ingestServer,
            ingestedBitrate = this.ingestedBitrate
        )
    )
}
