package tv.twitch.android.app.broadcast.ingest

import io.reactivex.Single

/**
 * Measures the bitrate a broadcast can reach on an ingest server.
 */
interface IngestTester {
    fun startIngestTesting(ingestServer: IngestServerModel): Single<IngestTestResult>
}
