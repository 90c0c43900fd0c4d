/*
 * Closed set of typed wrappers around a string id, letting callers tell stream, VOD, clip,
 * hosted-stream and watch-party ids apart.
 */
package tv.twitch.android.models

sealed interface PlayableId {

    val id: String

    data class StreamId(override val id: String) : PlayableId

    data class VodId(override val id: String) : PlayableId

    data class ClipId(override val id: String) : PlayableId

    data class HostedStreamId(override val id: String) : PlayableId

    data class WatchPartyStreamId(override val id: String) : PlayableId
}
