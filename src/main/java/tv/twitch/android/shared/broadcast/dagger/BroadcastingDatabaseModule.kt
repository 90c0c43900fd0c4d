/*
 * Dagger bindings for the broadcasting Room database and its table of ingest test results.
 */
package tv.twitch.android.shared.broadcast.dagger

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tv.twitch.android.shared.broadcast.ingest.db.BroadcastingDatabase
import tv.twitch.android.shared.broadcast.ingest.db.IngestTestingResultsDao

@Module
class BroadcastingDatabaseModule {
    /**
     * One database per component, opened on the application context so that no activity is held.
     */
    @Provides
    @Singleton
    fun providesIngestTestResultDatabase(context: Context): BroadcastingDatabase =
        Room.databaseBuilder(context.applicationContext, BroadcastingDatabase::class.java, "broadcasting.db").build()

    /**
     * Each request gets the DAO of that one scoped database.
     */
    @Provides
    fun providesIngestTestResultsDao(db: BroadcastingDatabase): IngestTestingResultsDao = db.ingestTestingResultsDao()
}
