package tv.twitch.android.models.chat

/**
 * A chat badge: its set ("subscriber"), the version within the set, its image and its name.
 */
data class BadgeModel(
    val setId: String,
    val version: String,
    val imageUrl: String?,
    val title: String?
)
