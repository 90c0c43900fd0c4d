/*
 * Holds a last-seen time string and an unseen count that defaults to zero.
 */
package tv.twitch.android.models.notifications

data class OnsiteNotificationSummary(
    val lastSeenAt: String? = null,
    val unseenViewCount: Int = 0)
