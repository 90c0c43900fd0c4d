/*
 * Common contract for feed items: an event type plus a filter category id.
 */
package tv.twitch.android.shared.api.pub.activityfeed

interface ActivityFeedItemModel {
    val type: ActivityFeedEventType
    val filterCategoryId: String
}
