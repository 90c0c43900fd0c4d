package tv.twitch.android.models.notifications

/**
 * The user a notification center entry is about; every field may be missing.
 */
data class OnsiteNotificationCreator(
    val profileImageUrl: String?,
    val userId: String?,
    val userName: String?
)
