/*
 * Carries a chat user's display name and flags for moderator and broadcaster status.
 */
package tv.twitch.android.models.chat

data class ChatUserStatus(
        val displayName: String,
        val isMod: Boolean,
        val isBroadcaster: Boolean
)
