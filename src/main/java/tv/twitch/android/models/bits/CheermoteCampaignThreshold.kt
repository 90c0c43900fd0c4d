/*
 * Pairs a minimum bits count with a Double matched percent.
 */
package tv.twitch.android.models.bits

data class CheermoteCampaignThreshold(
    val matchedPercent: Double,
    val minimumBits: Int,
)
