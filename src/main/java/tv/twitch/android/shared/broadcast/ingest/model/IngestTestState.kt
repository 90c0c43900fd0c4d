package tv.twitch.android.shared.broadcast.ingest.model

import tv.twitch.android.app.broadcast.ingest.IngestTestResult

/**
 * Progress of the ingest (network) test that picks the server and bitrate for a broadcast.
 */
sealed class IngestTestState {
    object IngestTestNotStarted : IngestTestState()
    object IngestTestInProgress : IngestTestState()
    data class IngestTestServerSelected(val testResult: IngestTestResult) : IngestTestState()
    data class IngestTestingFailed(val error: Throwable) : IngestTestState()
}
