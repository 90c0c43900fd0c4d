package tv.twitch.android.models.multiview

/**
 * One key/value attribute of a multi-view stream (e.g. "displayTitle", "icon").
 */
data class MultiViewContentAttribute(
    val key: String,
    val value: String,
    val imageUrl: String?
)
