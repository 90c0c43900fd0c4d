/*
 * Maps a bits amount to a color stored as a hex string.
 */
package tv.twitch.android.models.bits

data class CheermoteColorConfig(
    val bitsAmount: Int,
    val colorHex: String,
)
