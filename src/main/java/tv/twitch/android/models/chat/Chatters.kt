package tv.twitch.android.models.chat

/**
 * Logins of the users in a channel's chat, by role.
 */
data class Chatters(
    val broadcasters: List<String>,
    val staff: List<String>,
    val moderators: List<String>,
    val vips: List<String>,
    val viewers: List<String>
)
