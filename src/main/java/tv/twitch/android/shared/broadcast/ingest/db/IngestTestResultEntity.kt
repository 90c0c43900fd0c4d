package tv.twitch.android.shared.broadcast.ingest.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The last successful ingest test on one network, keyed by the SHA-1 hash of its IP address.
 * [lastSuccessfulTest] is in epoch milliseconds.
 */
@Entity(tableName = "ingest_test_results")
data class IngestTestResultEntity(
    @PrimaryKey val anonymousDataHash: String,
    val ingestServerId: Int,
    val ingestServerName: String,
    val ingestServerUrl: String,
    val ingestServerPriority: Int,
    val ingestedBitrate: Int,
    val lastSuccessfulTest: Long
)
