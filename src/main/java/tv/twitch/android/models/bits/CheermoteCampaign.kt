/*
 * Holds one cheermote campaign as an immutable value; bitsTotal, bitsUsed and campaignUserInfo may
 * be null.
 */
package tv.twitch.android.models.bits

data class CheermoteCampaign(
    val id: String,
    val bitsTotal: Int?,
    val bitsUsed: Int?,
    val brandImageURL: String,
    val brandName: String,
    val minimumBitsAmount: Int,
    val userLimit: Int,
    val campaignUserInfo: CheermoteCampaignUserInfo?,
    val campaignThreshold: List<CheermoteCampaignThreshold>,
)
