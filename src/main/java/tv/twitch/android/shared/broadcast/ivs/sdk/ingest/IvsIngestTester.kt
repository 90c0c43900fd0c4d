/*
 * Runs an IVS ingest test against one server and reports a recommended bitrate in kbps. The flow
 * waits for the first stream key, opens a fresh broadcast session and asks that session for
 * recommended video settings. It turns the session's callback into the Single's result and
 * releases the session once the Single ends.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.ingest

import android.content.Context
import com.amazonaws.ivs.broadcast.BroadcastConfiguration
import com.amazonaws.ivs.broadcast.BroadcastSession
import com.amazonaws.ivs.broadcast.BroadcastSessionTest
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject
import tv.twitch.android.app.broadcast.StreamKeyProvider
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.IngestTester
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.util.mainThread

class IvsIngestTester @Inject constructor(
    private val context: Context,
    private val streamKeyProvider: StreamKeyProvider,
    private val ivsBroadcastExperiment: IvsBroadcastingExperiment
) : IngestTester {

    companion object {}

    /**
     * Perform ingest test and return a result
     * Error pathways will return [Single.error] with [IllegalStateException].
     */
    override fun startIngestTesting(ingestServer: IngestServerModel): Single<IngestTestResult> {
        // Skips stream key responses that are not StreamKey and uses only the first key that
        // arrives. The test then runs on the main thread.
        return streamKeyProvider
            .observeStreamKeyResponse()
            .ofType(StreamKeyResponse.StreamKey::class.java)
            .map { it.value }
            .firstElement()
            .toSingle()
            .mainThread()
            .flatMap { startIngestTesting(ingestServer, it) }
    }

    private fun startIngestTesting(ingestServer: IngestServerModel, streamKey: String): Single<IngestTestResult> {
        // Each test gets its own session. doFinally releases it on success, on error and on
        // disposal.
        val broadcastSession = BroadcastSession(context, null, BroadcastConfiguration(), emptyArray())
        return testServer(ingestServer, streamKey, broadcastSession)
            .mainThread()
            .doFinally { broadcastSession.release() }
    }

    private fun testServer(
        serverModel: IngestServerModel,
        streamKey: String,
        broadcastSession: BroadcastSession
    ): Single<IngestTestResult> {
        // Single.create turns the session's callback into a single emission. The emitter is passed
        // down so the callback can finish the Single.
        return Single.create<IngestTestResult> { emitter ->
            testServer(broadcastSession, serverModel, streamKey, emitter)
        }
    }

    private fun testServer(
        broadcastSession: BroadcastSession,
        ingestServer: IngestServerModel,
        streamKey: String,
        emitter: SingleEmitter<IngestTestResult>
    ) {
        // If recommendedVideoSettings returns null, no test started, so the Single fails at once.
        // tryOnError does not throw if the subscriber has already disposed.
        broadcastSession
            .recommendedVideoSettings(ingestServer.serverUrlWithoutStreamKey, streamKey) { result ->
                testServerResult(emitter, ingestServer, result)
            } ?: emitter.tryOnError(IllegalStateException("Failed to create IVS ingest tester"))
    }

    private fun testServerResult(
        emitter: SingleEmitter<IngestTestResult>,
        ingestServer: IngestServerModel,
        result: BroadcastSessionTest.Result
    ) {
        // The callback can fire several times while the test runs. The Single only finishes on
        // SUCCESS or ERROR; any other status leaves it pending.
        when (result.status) {
            BroadcastSessionTest.Status.SUCCESS -> {
                // Only the first recommendation is used. An empty list and a missing bitrate both
                // fail the Single.
                val bitrate = result.recommendations.firstOrNull()?.initialBitrate
                if (bitrate == null) {
                    emitter.tryOnError(IllegalStateException("Ingest test received empty result"))
                } else {
                    // The bitrate is scaled by the experiment factor and truncated. It is then
                    // divided by 1000 with integer division, for example 3,000,000 × 0.8 =
                    // 2,400,000, giving 2400 kbps, while 2,499,999 gives 2499.
                    val adjustedBitrate = (bitrate * ivsBroadcastExperiment.getIngestTestResultFactor()).toInt()
                    val kbps = adjustedBitrate / 1000
                    emitter.onSuccess(
                        IngestTestResult(
                            streamQualitySource = StreamQualitySource.RECOMMENDED,
                            ingestServer = ingestServer,
                            ingestedBitrate = kbps
                        )
                    )
                }
            }
            // The error message includes the full server URL and the session's exception text.
            BroadcastSessionTest.Status.ERROR -> {
                emitter.tryOnError(
                    IllegalStateException("Failed to test ${ingestServer.serverUrl} server: ${result.exception}")
                )
            }
            else -> { /* Connecting and testing progress updates are ignored */ }
        }
    }
}
