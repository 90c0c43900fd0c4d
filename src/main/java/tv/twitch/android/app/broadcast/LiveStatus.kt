/*
 * Models a broadcast's live state: unknown, offline, or online with a stream type and a nullable
 * stream id.
 */
package tv.twitch.android.app.broadcast

import tv.twitch.android.models.streams.StreamType

sealed class LiveStatus {
    object Unknown : LiveStatus()
    object Offline : LiveStatus()
    data class Online(val streamId: String?, val streamType: StreamType) : LiveStatus()
}
