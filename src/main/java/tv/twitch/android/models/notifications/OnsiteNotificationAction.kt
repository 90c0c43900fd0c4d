package tv.twitch.android.models.notifications

/**
 * A button or tap action of a notification center entry.
 */
data class OnsiteNotificationAction(
    val body: String?,
    val type: String?,
    val url: String?
) {
    val isClick: Boolean
        get() = type == "click"
}
