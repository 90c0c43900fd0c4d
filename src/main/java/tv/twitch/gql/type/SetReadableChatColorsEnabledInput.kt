/*
 * Data class carrying the single boolean for setting readable chat colors.
 */
package tv.twitch.gql.type

data class SetReadableChatColorsEnabledInput(val isReadableChatColorsEnabled: Boolean)
