/*
 * Failure kinds for creating a schedule, with two separate unknown-style cases.
 */
package tv.twitch.android.feature.schedule.management.pub.model

enum class CreateScheduleError {
    AlreadyExists,
    PermissionDenied,
    UnknownError,
    Unknown
}
