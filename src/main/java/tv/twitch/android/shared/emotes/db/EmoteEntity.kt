package tv.twitch.android.shared.emotes.db

/**
 * One emote the user has sent, with how often and when it was last used. type is an
 * EmoteModelType name; ownerId is set for emotes that have an owner.
 */
data class EmoteEntity(
    val id: String,
    val token: String,
    val uses: Int,
    val latestEpochSecondAccessed: Long,
    val type: String,
    val ownerId: Int?
)
