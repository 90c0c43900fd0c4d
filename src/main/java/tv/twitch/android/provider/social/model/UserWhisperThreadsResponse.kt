package tv.twitch.android.provider.social.model

/**
 * A page of the user's whisper threads.
 */
data class UserWhisperThreadsResponse(
    val threads: List<WhisperThreadModel>,
    val cursor: String?,
    val hasNextPage: Boolean,
    val totalUnreadCount: Int
)
