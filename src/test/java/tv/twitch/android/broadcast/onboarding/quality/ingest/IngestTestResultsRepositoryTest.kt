/*
 * Stores and reads ingest test results through IngestTestResultsRepository on an in-memory Room
 * database, then writes an aged row straight through the DAO to check expiry. Rows are keyed by
 * the SHA-1 hex of the network string, as the direct insert and lookup show.
 */
package tv.twitch.android.broadcast.onboarding.quality.ingest

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.shared.broadcast.ingest.db.BroadcastingDatabase
import tv.twitch.android.shared.broadcast.ingest.db.IngestTestResultEntity
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.HashUtil

/**
 * Ingest test results kept per network in the broadcasting database (Room, through its
 * hand-written generated implementation).
 */
@RunWith(RobolectricTestRunner::class)
class IngestTestResultsRepositoryTest {
    /**
     * In memory and built fresh for each test instance; main-thread queries are allowed because
     * the blocking calls below run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BroadcastingDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = db.ingestTestingResultsDao()
    private val repository = IngestTestResultsRepository(CoreDateUtil(), dao, IngestTestResultsMapper())

    @After
    fun close() = db.close()

    @Test
    fun storedResultIsReadBackForTheSameNetworkUntilItExpires() {
        val server = IngestServerModel(serverId = 7, serverName = "Frankfurt", priority = 2, serverUrl = "rtmp://ingest/{stream_key}")
        // blockingAwait waits for the insert to finish before the reads.
        repository.insertResult("home-network", IngestTestResult(StreamQualitySource.RECOMMENDED, server, 4500)).blockingAwait()

        assertEquals(IngestTestResult(StreamQualitySource.RECOMMENDED, server, 4500), repository.fetchResultsByIp("home-network").blockingGet())
        // A key with no stored row reads back as null.
        assertNull(repository.fetchResultsByIp("other-network").blockingGet())

        // A result older than the seven-day cache period is deleted rather than returned.
        val eightDaysAgo = System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000L
        // Bypasses the repository to store a past timestamp; SHA1Hex returns a nullable string,
        // hence !!.
        dao.insertIngestTestResult(IngestTestResultEntity(HashUtil.SHA1Hex("old-network")!!, 1, "Old", "rtmp://old", 1, 900, eightDaysAgo)).blockingAwait()
        assertNull(repository.fetchResultsByIp("old-network").blockingGet())
        // Reading the DAO with the same hashed key shows the repository's fetch removed the row.
        assertNull(dao.getIngestTestingResultsByIpAddress(HashUtil.SHA1Hex("old-network")!!, 0).blockingGet())
    }
}
