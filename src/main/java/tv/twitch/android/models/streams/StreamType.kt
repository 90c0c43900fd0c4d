package tv.twitch.android.models.streams

import androidx.annotation.Keep

/**
 * The kind of live stream; value is the type string the API sends.
 */
@Keep
enum class StreamType(val value: String) {
    LIVE_VIDEO("live"),
    HOSTED("hosted"),
    RERUN("rerun");

    val isHostedStream: Boolean
        get() = this == HOSTED

    /** A rerun replays a past broadcast: tracked as a vodcast rather than live. */
    fun isVodcastContentMode(): Boolean = this == RERUN

    companion object {
        /**
         * Case-insensitive match on the API string; null for a missing or unknown type.
         */
        @JvmStatic
        fun fromString(type: String?): StreamType? =
            values().firstOrNull { it.value.equals(type, ignoreCase = true) }
    }
}
