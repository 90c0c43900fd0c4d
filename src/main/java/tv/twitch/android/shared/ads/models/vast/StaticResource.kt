/*
 * Pairs a static resource's creative type with its URL; either may be null.
 */
package tv.twitch.android.shared.ads.models.vast

data class StaticResource(
    val creativeType: String?,
    val url: String?
)
