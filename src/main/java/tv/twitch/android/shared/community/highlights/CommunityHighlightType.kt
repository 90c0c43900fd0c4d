/*
 * A closed set of highlight kinds. Each kind is a singleton that carries allowMultipleInstances.
 * GiftSub and ResubAnniversary are the only kinds that set it true; every other kind sets it
 * false.
 */
package tv.twitch.android.shared.community.highlights

sealed class CommunityHighlightType(val allowMultipleInstances: Boolean) {
    object Drops : CommunityHighlightType(false)
    object TimeBasedDrops : CommunityHighlightType(false)
    object Polls : CommunityHighlightType(false)
    object Raid : CommunityHighlightType(false)

    // several of these may be shown at once
    object GiftSub : CommunityHighlightType(true)
    object ResubAnniversary : CommunityHighlightType(true)

    object HostMode : CommunityHighlightType(false)
    object HypeTrain : CommunityHighlightType(false)
    object Prediction : CommunityHighlightType(false)
    object CreatorGoal : CommunityHighlightType(false)
    object CreatorPinnedMessage : CommunityHighlightType(false)
}
