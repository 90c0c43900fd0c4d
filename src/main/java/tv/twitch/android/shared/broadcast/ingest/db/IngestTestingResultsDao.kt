/*
 * Declares the Room operations on ingest_test_results as RxJava sources that do nothing until
 * subscribed. They are an insert that replaces any row with the same hash, an expiry delete, a
 * lookup of one unexpired row by hash, and a delete of every row.
 */
package tv.twitch.android.shared.broadcast.ingest.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface IngestTestingResultsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIngestTestResult(result: IngestTestResultEntity): Completable

    @Query("DELETE FROM ingest_test_results WHERE lastSuccessfulTest < :expireDate")
    fun deleteOldIngestTestResults(expireDate: Long): Completable

    @Query("SELECT * FROM ingest_test_results WHERE anonymousDataHash = :ipAddressHash AND lastSuccessfulTest >= :expireDate")
    fun getIngestTestingResultsByIpAddress(ipAddressHash: String, expireDate: Long): Maybe<IngestTestResultEntity>

    @Query("DELETE FROM ingest_test_results")
    fun deleteAllIngestTestResults(): Completable
}
