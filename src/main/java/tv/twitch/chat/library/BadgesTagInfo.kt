/*
 * Holds a raw message tag string together with a user name.
 */
package tv.twitch.chat.library

data class BadgesTagInfo(val rawMessageTag: String, val userName: String)
