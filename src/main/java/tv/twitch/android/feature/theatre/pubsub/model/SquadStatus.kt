/*
 * Squad states as sent in payloads, each tied to its wire string.
 */
package tv.twitch.android.feature.theatre.pubsub.model

import androidx.annotation.Keep

@Keep
enum class SquadStatus(val value: String) {
    Pending("PENDING"),
    Live("LIVE"),
    Ended("ENDED"),
    Unknown("UNKNOWN");

    companion object {
        fun fromStr(value: String): SquadStatus {
            // Any unmatched string, including one that differs only in case, falls back to
            // Unknown.
            return values().find { it.value == value } ?: Unknown
        }
    }
}
