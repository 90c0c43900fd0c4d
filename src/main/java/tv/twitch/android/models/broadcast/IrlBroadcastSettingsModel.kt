/*
 * Pairs a status text with a game name, both non-null strings.
 */
package tv.twitch.android.models.broadcast

data class IrlBroadcastSettingsModel(val status: String, val game: String)
