/*
 * Enumerates the eighteen activity feed event kinds, with Default declared first so its ordinal is
 * zero.
 */
package tv.twitch.android.shared.api.pub.activityfeed

enum class ActivityFeedEventType {
    Default,
    Followers,
    Hosts,
    Raids,
    Autohosts,
    Bits,
    Subs,
    Resubs,
    PrimeSubs,
    PrimeResubs,
    IndividualGiftSubs,
    CommunityGiftSubs,
    HypeTrain,
    Rewards,
    CommunityGoalComplete,
    BoostStart,
    BoostComplete,
    DropClaimWindowOpen
}
