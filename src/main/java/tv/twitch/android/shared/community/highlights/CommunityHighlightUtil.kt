/*
 * Maps each highlight type to a default label and icon for the new-event pill, used when a
 * highlight gives no custom pill content. Text is resolved through the injected Context, while
 * icons are returned as drawable resource ids for the caller to set on an ImageView.
 */
package tv.twitch.android.shared.community.highlights

import android.content.Context
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import javax.inject.Inject

/**
 * Fetches default content based on highlight types.
 */
class CommunityHighlightUtil @Inject constructor(private val context: Context) {

    /**
     * Returns default text based on type.
     */
    fun getDefaultTextByType(type: CommunityHighlightType): CharSequence {
        // This when is an expression with no else branch, so it must cover every type, and a newly
        // added CommunityHighlightType will not compile until it is mapped here; Drops and
        // TimeBasedDrops deliberately share one label, and they share one icon below as well.
        val textResId = when (type) {
            is CommunityHighlightType.HostMode -> string.new_host
            is CommunityHighlightType.Raid -> string.new_raid
            is CommunityHighlightType.Drops,
            is CommunityHighlightType.TimeBasedDrops -> string.twitch_drops
            is CommunityHighlightType.Polls -> string.new_poll
            is CommunityHighlightType.ResubAnniversary -> string.new_resub
            is CommunityHighlightType.GiftSub -> string.new_sub_gift
            is CommunityHighlightType.HypeTrain -> string.new_hype_train
            is CommunityHighlightType.Prediction -> string.prediction_title
            is CommunityHighlightType.CreatorGoal -> string.new_creator_goal
            is CommunityHighlightType.CreatorPinnedMessage -> string.new_creator_pinned_message
        }
        // The string is looked up on each call rather than cached, so it comes from the injected
        // context's resources at the time of the call.
        return context.getString(textResId)
    }

    /**
     * Returns default icon based on type.
     */
    fun getDefaultIconByType(type: CommunityHighlightType): Int = when (type) {
        is CommunityHighlightType.HostMode -> drawable.ic_host
        is CommunityHighlightType.Raid -> drawable.ic_raid
        is CommunityHighlightType.Drops,
        is CommunityHighlightType.TimeBasedDrops -> drawable.ic_drops
        is CommunityHighlightType.Polls -> drawable.ic_polls
        is CommunityHighlightType.ResubAnniversary -> drawable.ic_subscribe
        is CommunityHighlightType.GiftSub -> drawable.ic_gift
        is CommunityHighlightType.HypeTrain -> drawable.ic_hypetrain
        is CommunityHighlightType.Prediction -> drawable.ic_prediction_event
        is CommunityHighlightType.CreatorGoal -> drawable.ic_creator_goal
        is CommunityHighlightType.CreatorPinnedMessage -> drawable.ic_pin
    }
}
