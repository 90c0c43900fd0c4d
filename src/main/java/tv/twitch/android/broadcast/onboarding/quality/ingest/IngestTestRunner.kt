package tv.twitch.android.broadcast.onboarding.quality.ingest

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import tv.twitch.android.app.consumer.dagger.ActivityScope
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.IngestTester
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.broadcast.ingest.IngestApi
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState
import tv.twitch.android.shared.network.info.NetworkIpProvider
import tv.twitch.android.util.async
import javax.inject.Inject

/**
 * Orchestrates ingest testing
 *
 * Runs ingest test against current prioritized ingest server.
 * After ingest results are calculated, they will be stored in repository and returned to caller.
 * In case of failure, fallback server and default values will be used.
 */
@ActivityScope
class IngestTestRunner @Inject constructor(
    private val networkIpProvider: NetworkIpProvider,
    private val ingestTester: IngestTester,
    private val resultRepository: IngestTestResultsRepository,
    private val ingestApi: IngestApi,
) {

    private val stateSubject: StateObserver<IngestTestState> =
        StateObserver<IngestTestState>().apply {
            pushState(IngestTestState.IngestTestNotStarted)
        }

    /** Observe the state of ingest testing */
    fun observeState(): Flowable<IngestTestState> = stateSubject.stateObserver()

    /**
     * Start ingest test
     *
     * @param skipCachedResults if `true`, ingest test will ignore any existing ingest test results and
     * it will start a new test against prioritized ingest server
     */
    fun startIngestTest(skipCachedResults: Boolean): Completable {
        // Reads only the first state emitted, which the initial push of IngestTestNotStarted
        // guarantees exists, and decides once per subscription.
        return observeState()
            .firstOrError()
            .map { isTestInProgress(it) }
            .flatMapCompletable { isTestInProgress ->
                if (isTestInProgress) {
                    // A test already running is not restarted or awaited; the caller completes
                    // immediately.
                    Completable.complete()
                } else {
                    when (skipCachedResults) {
                        true -> startIngestTest().complete()
                        false -> startOptimizedIngestTest().complete()
                    }
                }
            }
    }

    /** Reset ingest test state */
    fun resetIngestTestState() {
        stateSubject.pushState(IngestTestState.IngestTestNotStarted)
    }

    /**
     * Start optimized ingest test
     *
     * Use existing ingest test result based on users IP. In case that ingest test result doesn't exist
     * or it fails to fetch them, test will be performed as it would ignore any cached results.
     */
    private fun startOptimizedIngestTest(): Single<IngestTestResult> {
        // The IP lookup, the cache read and their errors all fall back to a full test below.
        return observeNetworkIp()
            .flatMapMaybe {
                resultRepository.fetchResultsByIp(it)
            }
            .async()
            .switchIfEmpty(Single.defer { startIngestTest() })
            .onErrorResumeNext(Single.defer { startIngestTest() })
            .doOnSuccess {
                // This runs for fresh results too, replacing the state pushed by startIngestTest
                // with one marked RECOMMENDED.
                stateSubject.pushState(it.toIngestTestState())
            }
    }

    /** Start ingest test against prioritized ingest server */
    private fun startIngestTest(): Single<IngestTestResult> {
        return ingestApi.getPrioritizedServer()
            .onErrorReturn {
                // Use fallback ingest server in case of failure
                FALLBACK_INGEST_SERVER
            }.flatMap {
                // Compared with equals, so a prioritized server equal to the fallback is also
                // never tested.
                if (it != FALLBACK_INGEST_SERVER) {
                    ingestTester.startIngestTesting(it)
                        .flatMap { result -> saveResultToRepository(result) }
                } else {
                    // The fallback result is never saved, so the next optimized run tests again.
                    Single.just(FALLBACK_TEST_RESULT)
                }
            }
            .doOnSubscribe {
                // In progress is pushed on subscription, before the server is fetched.
                stateSubject.pushState(IngestTestState.IngestTestInProgress)
            }
            .doOnError { error ->
                stateSubject.pushState(IngestTestState.IngestTestingFailed(error))
            }
            .doOnSuccess {
                stateSubject.pushState(IngestTestState.IngestTestServerSelected(it))
            }
    }

    /** Save results to repository */
    private fun saveResultToRepository(result: IngestTestResult): Single<IngestTestResult> {
        return observeNetworkIp()
            .flatMap { ip ->
                resultRepository.insertResult(ip, result).andThen(Single.just(result))
            }
            .onErrorReturn {
                // A failed save is reported but never fails the test; the measured result is still
                // returned.
                CrashReporter.nonFatal(R.string.failed_to_store_ingest_results_locally)
                result
            }
    }

    /** Observe network IP address */
    private fun observeNetworkIp(): Single<String> {
        return networkIpProvider.fetchNetworkIp()
    }

    /** Ignore any result and complete */
    private fun Single<*>.complete(): Completable {
        // The value is dropped, but errors still propagate.
        return flatMapCompletable { Completable.complete() }
    }

    /** Is ingest test in progress check */
    private fun isTestInProgress(state: IngestTestState): Boolean {
        // Exhaustive when, so a new state type fails to compile until it is classified here.
        return when (state) {
            IngestTestState.IngestTestInProgress -> true
            IngestTestState.IngestTestNotStarted -> false
            is IngestTestState.IngestTestServerSelected -> false
            is IngestTestState.IngestTestingFailed -> false
        }
    }

    companion object {
        private val FALLBACK_INGEST_SERVER = IngestServerModel(
            serverId = 0,
            serverName = "SFO",
            priority = 0,
            serverUrl = "rtmps://live.twitch.tv/app/{stream_key}",
        )

        /**
         * Used as the result whenever the prioritized server cannot be fetched.
         */
        private val FALLBACK_TEST_RESULT = IngestTestResult(
            streamQualitySource = StreamQualitySource.DEFAULT,
            ingestServer = FALLBACK_INGEST_SERVER,
            ingestedBitrate = 1000,
        )
    }
}
