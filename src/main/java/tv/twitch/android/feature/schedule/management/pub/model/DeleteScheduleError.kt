/*
 * Reasons a schedule deletion can fail: denied permission or unknown.
 */
package tv.twitch.android.feature.schedule.management.pub.model

enum class DeleteScheduleError {
    PERMISSION_DENIED,
    UNKNOWN
}
