package tv.twitch.android.provider.social.model

/**
 * A page of messages of one whisper thread.
 *
 * @param lastReadMessage the last message the user has read.
 * @param cursor where the next page starts, or null at the end.
 */
data class WhisperMessagesResponse(
    val messages: List<WhisperMessageModel>,
    val lastReadMessage: WhisperMessageModel,
    val cursor: String?
)
