/*
 * Enumerates three scopes: stream info, schedule management and mobile broadcasting.
 */
package tv.twitch.android.models

enum class CategorySelectorScope {
    STREAM_INFO,
    SCHEDULE_MANAGEMENT,
    MOBILE_BROADCASTING
}
