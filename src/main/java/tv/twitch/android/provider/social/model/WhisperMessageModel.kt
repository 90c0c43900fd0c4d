package tv.twitch.android.provider.social.model

import tv.twitch.android.models.chat.MessageBadge
import tv.twitch.android.models.chat.MessageToken

/**
 * One whisper message.
 *
 * @param timestamp the time it was sent, in seconds since the epoch.
 */
data class WhisperMessageModel(
    val id: String,
    val badges: List<MessageBadge>,
    val displayName: String,
    val timestamp: Int,
    val tokens: List<MessageToken>,
    val userId: Int,
    val username: String
)
