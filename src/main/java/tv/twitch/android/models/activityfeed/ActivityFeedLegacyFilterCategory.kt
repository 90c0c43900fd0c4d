/*
 * Fixed activity feed filter categories; each constant carries an uppercase id string, which can
 * differ from the constant's name.
 */
package tv.twitch.android.models.activityfeed

enum class ActivityFeedLegacyFilterCategory(override val id: String) : ActivityFeedFilterCategory {
    Followers("FOLLOWERS"),
    Subs("SUBSCRIPTIONS"),
    GiftedSubs("GIFTED_SUBSCRIPTIONS"),
    Bits("BITS"),
    Hosts("HOSTS"),
    Raids("RAIDS"),
    Rewards("REWARD_REQUESTS"),
}
