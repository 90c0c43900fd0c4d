/*
 * Shared contract for activity feed filter categories, each exposing a string id.
 */
package tv.twitch.android.models.activityfeed

interface ActivityFeedFilterCategory {
    val id: String
}
