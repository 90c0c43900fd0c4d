/*
 * Declares the Room database for ingest test results, at schema version 1, with one entity and one
 * DAO.
 */
package tv.twitch.android.shared.broadcast.ingest.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [IngestTestResultEntity::class], version = 1)
abstract class BroadcastingDatabase : RoomDatabase() {
    abstract fun ingestTestingResultsDao(): IngestTestingResultsDao
}
