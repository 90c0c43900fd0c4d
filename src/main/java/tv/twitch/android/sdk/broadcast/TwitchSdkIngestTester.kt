/*
 * Runs a Twitch SDK ingest test against one server and reports the measured bitrate as an RxJava
 * Single. startIngestTesting converts the model to an SDK server, passes it through the
 * mainThread() helper, and bounds the whole test with a 30-second timeout. testServer creates an
 * SDK ingest tester whose listener, on each callback, reads the tester's state and server. When
 * the test finishes, the listener emits the measured kbps or a too-low error, and when it fails,
 * an error carrying the SDK error name. Disposing the subscription cancels the tester once it has
 * been assigned.
 */
package tv.twitch.android.sdk.broadcast

import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.ErrorCode
import tv.twitch.ResultContainer
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.IngestTester
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.sdk.R
import tv.twitch.android.sdk.broadcast.models.asIngestServer
import tv.twitch.android.sdk.broadcast.models.asIngestServerModel
import tv.twitch.android.util.FileUtil
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.mainThread
import tv.twitch.broadcast.BroadcastAPI
import tv.twitch.broadcast.BroadcastErrorCode
import tv.twitch.broadcast.IIngestTester
import tv.twitch.broadcast.IIngestTesterListener
import tv.twitch.broadcast.IngestServer
import tv.twitch.broadcast.IngestTesterState

class TwitchSdkIngestTester @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val broadcastApi: BroadcastAPI
) : IngestTester {

    companion object {
        /**
         * Raw resource read into bytes and passed to createIngestTester as its data argument.
         */
        val SAMPLE_DATA_RES_ID = R.raw.test_video_data
        /**
         * 8 seconds, or 8000 ms, set as each test's duration, well inside the 30-second timeout in
         * startIngestTesting.
         */
        val TEST_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(8)
    }

    override fun startIngestTesting(ingestServer: IngestServerModel): Single<IngestTestResult> =
        Single.just(ingestServer.asIngestServer())
            .mainThread()
            .flatMap { testServer(it) }
            .timeout(30L, TimeUnit.SECONDS)

    private fun testServer(server: IngestServer): Single<IngestTestResult> =
        Single.create(object : SingleOnSubscribe<IngestTestResult> {
            // lateinit because the listener built inside createIngestTester refers to this field,
            // which is only assigned after creation returns.
            private lateinit var ingestTester: IIngestTester

            override fun subscribe(emitter: SingleEmitter<IngestTestResult>) {
                ingestTester = createIngestTester(emitter)
                ingestTester.setTestDurationMilliseconds(TEST_DURATION_MILLIS)
                val rc = ingestTester.start(server.toRtmps())
                // rc?.failed() != false is true both when rc is null and when it reports failure,
                // so a null return code counts as a failed start.
                if (rc?.failed() != false) {
                    val name = rc?.name ?: "null"
                    CrashReporter.nonFatal(R.string.sdk_broadcast_ingest_test_error_x, LogArg.Safe(name))
                    emitter.onError(IllegalStateException("Failed to start Twitch SDK ingest test: $name"))
                }
                // Cancel ingest testing when the subscription is disposed
                emitter.setDisposable(Disposables.fromRunnable {
                    // Skips cancel when no tester was ever assigned to the field.
                    if (::ingestTester.isInitialized) {
                        ingestTester.cancel()
                    }
                })
            }

            private fun createIngestTester(emitter: SingleEmitter<IngestTestResult>): IIngestTester {
                val ingestTesterResultContainer = ResultContainer<IIngestTester>()
                // The SDK writes the new tester into the result container, and any non-success
                // code throws; Single.create delivers the thrown exception to the subscriber as an
                // error.
                val rc = broadcastApi.createIngestTester(
                    accountManager.userId,
                    createIngestTestListener(emitter),
                    FileUtil.readRawResourceToBytes(activity.resources, SAMPLE_DATA_RES_ID),
                    ingestTesterResultContainer
                )
                if (!rc.succeeded()) {
                    throw IllegalStateException("Failed to create ingest tester ${rc.name}")
                }
                return ingestTesterResultContainer.result
            }

            private fun createIngestTestListener(emitter: SingleEmitter<IngestTestResult>) =
                IIngestTesterListener {
                    val stateContainer = ResultContainer<IngestTesterState>()
                    // Every callback re-reads the current state and server from the tester, so it
                    // depends on ingestTester being assigned before the first callback arrives.
                    ingestTester.getTestState(stateContainer)
                    val serverContainer = ResultContainer<IngestServer>()
                    ingestTester.getIngestServer(serverContainer)
                    when (stateContainer.result) {
                        IngestTesterState.Finished -> {
                            val kbpsContainer = ResultContainer<Int>()
                            ingestTester.getMeasuredKbps(kbpsContainer)

                            val measuredKbps = kbpsContainer.result

                            // Results of 230 kbps or less are rejected: 230 gives an error, while
                            // 231 succeeds and is reported as the result's bitrate.
                            if(measuredKbps <= 230){
                                // tryOnError avoids sending an error to the global handler if the
                                // Single has already ended, for example after the timeout.
                                emitter.tryOnError(
                                    IllegalArgumentException(
                                        "Ingest server ${serverContainer.result.serverName} tested bitrate is too low: ${BroadcastErrorCode.TTV_EC_BROADCAST_INVALID_BITRATE}"
                                    )
                                )
                            }
                            else {
                                emitter.onSuccess(
                                    IngestTestResult(
                                        StreamQualitySource.RECOMMENDED,
                                        serverContainer.result.asIngestServerModel(),
                                        kbpsContainer.result
                                    )
                                )
                            }
                        }
                        IngestTesterState.Failed -> {
                            val errorContainer = ResultContainer<ErrorCode>()
                            // The failure reason is read from the tester, and its error code name
                            // is put in the message.
                            ingestTester.getTestError(errorContainer)
                            emitter.tryOnError(IllegalStateException("Failed to test ingest server ${serverContainer.result.serverName}: ${errorContainer.result.name}"))
                        }
                        else -> {
                            // Other states need no handling
                        }
                    }
                }
        })
}
