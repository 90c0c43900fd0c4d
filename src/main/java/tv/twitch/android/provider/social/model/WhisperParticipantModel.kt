package tv.twitch.android.provider.social.model

/**
 * One user of a whisper thread.
 */
data class WhisperParticipantModel(
    val username: String,
    val displayName: String,
    val chatColor: String?,
    val userId: String
)
