/*
 * Holds one flag: whether readable chat colors are turned on.
 */
package tv.twitch.android.models

data class ReadableChatColorsModel(val isReadableChatColorsEnabled: Boolean)
