package tv.twitch.android.models.broadcast

/**
 * Data class containing information about a stream.
 */
data class StreamInfoResponse(val streamId: Long, val archiveVideoId: Long?)
