package tv.twitch.android.models

/**
 * An emote placed in a message body: its id and the first and last character it covers.
 */
data class EmoticonModel(val id: String, val begin: Int, val end: Int)
