/*
 * Holds a channel's chat restriction settings: boolean mode switches plus the integer follower and
 * slow-mode durations and slow-mode set time, all defaulting to zero or false.
 */
package tv.twitch.chat.library.model

data class ChatChannelRestrictions(
    val followersDuration: Int = 0,
    val slowModeDuration: Int = 0,
    val emoteOnly: Boolean = false,
    val verifiedOnly: Boolean = false,
    val followersOnly: Boolean = false,
    val subscribersOnly: Boolean = false,
    val slowMode: Boolean = false,
    val r9k: Boolean = false,
    val slowModeSetAt: Int = 0,
)
