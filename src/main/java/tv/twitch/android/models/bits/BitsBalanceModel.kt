/*
 * Holds a bits balance, progress toward the next badge, and badge image URLs.
 */
package tv.twitch.android.models.bits

data class BitsBalanceModel(
        val balance: Int,
        val distanceToNextBadge: Int,
        val percentDistance: Float,
        val currentBadgeImageUrl: String?,
        val nextBadgeImageUrl: String?
)
