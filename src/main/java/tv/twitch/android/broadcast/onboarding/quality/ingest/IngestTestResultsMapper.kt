package tv.twitch.android.broadcast.onboarding.quality.ingest

import javax.inject.Inject
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.shared.broadcast.ingest.db.IngestTestResultEntity

/**
 * Class used to map/convert model classes and entity classes for ingest test results
 */
class IngestTestResultsMapper @Inject constructor() {

    /**
     * Generates a new ingest testing results entity from an ingest test result (model data class)
     *
     * @param ipHash The hashed IP address the ingest test was run on
     * @param result The model entity we are converting into a database entity
     */
    internal fun mapToDatabaseEntity(ipHash: String, result: IngestTestResult): IngestTestResultEntity {
        // lastSuccessfulTest is set to the time of mapping, not the time the test ran. The
        // repository's seven-day cutoff is compared in the same millisecond clock.
        return IngestTestResultEntity(
            anonymousDataHash = ipHash,
            ingestServerId = result.ingestServer.serverId,
            ingestServerName = result.ingestServer.serverName,
            ingestServerUrl = result.ingestServer.serverUrl,
            ingestServerPriority = result.ingestServer.priority,
            ingestedBitrate = result.ingestedBitrate,
            lastSuccessfulTest = System.currentTimeMillis()
        )
    }

    /**
     * Generates a new IngestTestResult (model data class) from a ingest test result database entity
     *
     * @param resultsEntity The database entity we are converting into a model data class
     */
    internal fun mapFromDatabaseEntity(resultsEntity: IngestTestResultEntity): IngestTestResult {
        // lastSuccessfulTest is dropped here, so callers cannot see how old a cached result is.
        return IngestTestResult(
            // The entity holds no quality source, so results read from it are treated as RECOMMENDED
            streamQualitySource = StreamQualitySource.RECOMMENDED,
            ingestServer = getServerModel(resultsEntity),
            ingestedBitrate = resultsEntity.ingestedBitrate
        )
    }

    /**
     * Generates a new IngestServerModel (model data class) from an ingest test result database entity
     *
     * @param entity The database entity we are converting into a model data class
     */
    private fun getServerModel(entity: IngestTestResultEntity): IngestServerModel =
        with(entity) {
            // All four server fields round-trip, so a result read back names the same server that
            // was stored.
            IngestServerModel(
                serverId = ingestServerId,
                serverName = ingestServerName,
                serverUrl = ingestServerUrl,
                priority = ingestServerPriority
            )
        }
}
