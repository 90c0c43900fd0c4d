/*
 * Maps activity-feed enums to UI resources: event types to a drawable icon, and filter categories
 * to a displayable string resource. The icon mapping has no else branch, so a new event type will
 * not compile until an icon is chosen for it; related types such as subs and resubs share one
 * icon. For filter names, legacy categories map to fixed string ids, V2 categories supply their
 * own text, and any other implementation throws.
 */
package tv.twitch.android.shared.activityfeed.ui

import androidx.annotation.DrawableRes
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.activityfeed.ActivityFeedFilterCategory
import tv.twitch.android.models.activityfeed.ActivityFeedLegacyFilterCategory
import tv.twitch.android.models.activityfeed.ActivityFeedV2FilterCategory
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedEventType

@DrawableRes
fun ActivityFeedEventType.getIconResId(): Int = when (this) {
    ActivityFeedEventType.Default -> R.drawable.ic_twitch_glitch_uv
    ActivityFeedEventType.Followers -> R.drawable.ic_heart
    ActivityFeedEventType.Autohosts,
    ActivityFeedEventType.Hosts -> R.drawable.ic_host
    ActivityFeedEventType.Raids -> R.drawable.ic_raid
    ActivityFeedEventType.Bits -> R.drawable.ic_bits
    ActivityFeedEventType.Subs,
    ActivityFeedEventType.Resubs -> R.drawable.ic_subscribe
    ActivityFeedEventType.PrimeSubs,
    ActivityFeedEventType.PrimeResubs -> R.drawable.ic_prime
    ActivityFeedEventType.IndividualGiftSubs,
    ActivityFeedEventType.CommunityGiftSubs -> R.drawable.ic_gift
    ActivityFeedEventType.HypeTrain -> R.drawable.ic_hypetrain
    // Both of these types use an icon from the community points module rather than the core
    // resources used elsewhere.
    ActivityFeedEventType.Rewards,
    ActivityFeedEventType.CommunityGoalComplete -> tv.twitch.android.shared.community.points.R.drawable.ic_crystal_ball
    ActivityFeedEventType.BoostStart,
    ActivityFeedEventType.BoostComplete -> R.drawable.ic_rocket
    ActivityFeedEventType.DropClaimWindowOpen -> R.drawable.ic_drops
}

/**
 * The choice is made each time the property is read; nothing is cached.
 */
val ActivityFeedFilterCategory.displayName: StringResource
    get() = when (this) {
        is ActivityFeedLegacyFilterCategory -> {
            when (this) {
                ActivityFeedLegacyFilterCategory.Followers -> StringResource.fromStringId(string.followers)
                ActivityFeedLegacyFilterCategory.Subs -> StringResource.fromStringId(string.subs)
                ActivityFeedLegacyFilterCategory.GiftedSubs -> StringResource.fromStringId(string.gifted_subs)
                ActivityFeedLegacyFilterCategory.Bits -> StringResource.fromStringId(string.bits)
                ActivityFeedLegacyFilterCategory.Hosts -> StringResource.fromStringId(string.hosts)
                ActivityFeedLegacyFilterCategory.Raids -> StringResource.fromStringId(string.raids)
                ActivityFeedLegacyFilterCategory.Rewards -> StringResource.fromStringId(string.reward_requests)
            }
        }
        is ActivityFeedV2FilterCategory -> {
            // Inside this smart-cast branch, the category's own displayName member takes
            // precedence over this extension, so this reads the V2 text and is not a recursive
            // call.
            StringResource.fromString(this.displayName)
        }
        else -> {
            // Any other implementation of the interface fails here, when the name is read, with
            // IllegalArgumentException.
            throw IllegalArgumentException("Unsupported ActivityFeedFilterCategory Implementation")
        }
    }

