/*
 * Pairs a cheermote animation type with its extension string.
 */
package tv.twitch.android.models.bits

data class CheermoteDisplayType(
    val animation: CheermoteAnimationType,
    val extension: String,
)
