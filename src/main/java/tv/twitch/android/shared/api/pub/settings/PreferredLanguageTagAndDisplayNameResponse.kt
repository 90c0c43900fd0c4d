/*
 * Pairs a preferred language tag with a display name as one value.
 */
package tv.twitch.android.shared.api.pub.settings

data class PreferredLanguageTagAndDisplayNameResponse(
    val preferredLanguageTag: LanguageTag,
    val displayName: String
)
