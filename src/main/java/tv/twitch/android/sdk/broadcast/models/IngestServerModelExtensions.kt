/*
 * Converts between the app's ingest server model and the SDK's IngestServer by copying id, name,
 * URL and priority.
 */
package tv.twitch.android.sdk.broadcast.models

import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.broadcast.IngestServer

fun IngestServerModel.asIngestServer(): IngestServer {
    // The SDK object is built empty and then filled through its setters.
    val ingestServer = IngestServer()
    ingestServer.serverId = serverId
    ingestServer.serverName = serverName
    ingestServer.serverUrl = serverUrl
    ingestServer.priority = priority

    return ingestServer
}

fun IngestServer.asIngestServerModel(): IngestServerModel {
    return IngestServerModel(serverId, serverName, priority, serverUrl)
}
