package tv.twitch.android.sdk.broadcast

import android.net.Uri
import tv.twitch.broadcast.IngestServer

/**
 * Returns a copy of this [IngestServer] whose server URL scheme is set to rtmps,
 * or this [IngestServer] itself if it has no server URL.
 */
internal fun IngestServer.toRtmps(): IngestServer = serverUrl?.let {
    IngestServer().also {
        it.priority = priority
        it.serverId = serverId
        it.serverName = serverName
        val parsed = Uri.parse(serverUrl)
        val overridden = parsed.buildUpon().scheme("rtmps").toString()
        it.serverUrl = overridden
    }
} ?: this
