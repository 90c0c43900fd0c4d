/*
 * Stores and reads ingest test results keyed by the SHA-1 hex hash of an IP address rather than
 * the address itself. Inserts map the model to an entity and hand it to the DAO. Fetches first
 * delete results older than seven days, then query for that hash using the same cutoff and map the
 * row back to a model.
 */
package tv.twitch.android.broadcast.onboarding.quality.ingest

import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.shared.broadcast.ingest.db.IngestTestingResultsDao
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.HashUtil

class IngestTestResultsRepository @Inject constructor(
    private val coreDateUtil: CoreDateUtil,
    private val resultsDao: IngestTestingResultsDao,
    private val resultsMapper: IngestTestResultsMapper
) {

    /**
     * One exception instance is shared by every hashing failure in both insert and fetch.
     */
    private val hashingError = RuntimeException("Unable to hash IP Address")

    fun insertResult(ipAddress: String, result: IngestTestResult): Completable =
        Completable.defer {
            // defer hashes at subscription, so a failed hash reaches subscribers as an error
            // instead of throwing to the caller.
            hash(ipAddress)?.let { hashed ->
                insertResultsByIpHash(hashed, result)
            } ?: throw hashingError
        }

    /**
     * Unlike insertResult, this hashes as soon as it is called; a failed hash becomes an error
     * Maybe.
     */
    fun fetchResultsByIp(ipAddress: String): Maybe<IngestTestResult> =
        hash(ipAddress)?.let { hashed ->
            fetchResultsByIpHash(hashed)
        } ?: Maybe.error(hashingError)

    private fun insertResultsByIpHash(ipAddressHash: String, result: IngestTestResult): Completable =
        resultsMapper.mapToDatabaseEntity(ipAddressHash, result).let {
            resultsDao.insertIngestTestResult(it)
        }

    /**
     * Example: with now at 1,000,000,000 ms the cutoff is 1,000,000,000 − 604,800,000 =
     * 395,200,000, passed to both the delete and the query.
     */
    private fun fetchResultsByIpHash(ipAddressHash: String): Maybe<IngestTestResult> =
        (coreDateUtil.currentTimeInMillis - INGEST_TEST_RESULT_CACHE_PERIOD_MS).let { expireDate ->
            resultsDao
                .deleteOldIngestTestResults(expireDate)
                .andThen(resultsDao.getIngestTestingResultsByIpAddress(ipAddressHash, expireDate))
                .map {
                    resultsMapper.mapFromDatabaseEntity(it)
                }
        }

    private fun hash(ipAddress: String): String? = HashUtil.SHA1Hex(ipAddress)

    companion object {

        // Cache ingest test results for 7 days before a new test is required
        private val INGEST_TEST_RESULT_CACHE_PERIOD_MS = TimeUnit.DAYS.toMillis(7)
    }
}
