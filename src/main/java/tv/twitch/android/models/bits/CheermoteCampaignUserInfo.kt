/*
 * Immutable per-user campaign values: a bitsused count plus a canBeSponsored flag.
 */
package tv.twitch.android.models.bits

data class CheermoteCampaignUserInfo(
    val bitsused: Int,
    val canBeSponsored: Boolean,
)
