/*
 * Pairs a tier's minimum bits amount with a canShowInBitsCard flag.
 */
package tv.twitch.android.models.bits

data class CheermoteTier(
    val minBitsAmount: Int,
    val canShowInBitsCard: Boolean,
)
