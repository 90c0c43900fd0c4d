/*
 * Filter category built from a data-supplied id and display name, unlike the fixed legacy enum.
 */
package tv.twitch.android.models.activityfeed

data class ActivityFeedV2FilterCategory(
    override val id: String,
    val displayName: String
) : ActivityFeedFilterCategory
