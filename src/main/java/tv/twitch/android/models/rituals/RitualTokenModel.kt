/*
 * Describes one ritual token: its kind, lifecycle status, owning channel and optional expiry time.
 */
package tv.twitch.android.models.rituals

import java.util.Date

/**
 * Only id is guaranteed; every other field may be null.
 */
data class RitualTokenModel(
    val id: String,
    val type: RitualTokenType?,
    val status: RitualTokenStatus?,
    val channelId: String?,
    val expiresAt: Date?
) {
    enum class RitualTokenType {
        NEW_CHATTER,
        UNKNOWN
    }

    enum class RitualTokenStatus {
        ELIGIBLE,
        AVAILABLE,
        DISMISSED,
        REDEEMED,
        UNKNOWN
    }
}
