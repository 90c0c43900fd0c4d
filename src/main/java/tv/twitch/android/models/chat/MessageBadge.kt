package tv.twitch.android.models.chat

/**
 * A badge shown beside a chat message: badge set name and version.
 */
data class MessageBadge(val name: String, val version: String)
