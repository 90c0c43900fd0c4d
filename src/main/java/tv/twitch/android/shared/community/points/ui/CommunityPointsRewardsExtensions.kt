/*
 * Maps a community points reward to the strings shown for it: a title, a description, and shorter
 * tray versions of each. Each function switches on the reward's type. Custom rewards supply their
 * own title or prompt, and built-in types read localized resources. Any type a function does not
 * list is reported through CrashReporterUtil and gives an empty string. The tray functions reuse
 * getRewardTitle and getRewardDescription for message and custom types, and use one fixed string
 * for the emote-unlock types.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.shared.community.points.core.SelectionInterstitial
import tv.twitch.android.util.LogArg
import tv.twitch.android.shared.community.points.R as PointsR

/**
 * The interstitial only changes the result for emote-unlock types, where it picks a progress or
 * success title. For example, RANDOM_SUB_EMOTE_UNLOCK with RandomEmoteUnlockingStart gives the
 * unlocking title, AlreadyUnlockedEmote gives the success title, and the default null gives the
 * plain random-emote title.
 */
fun CommunityPointsReward.getRewardTitle(
    context: Context,
    interstitial: SelectionInterstitial? = null
): String {
    return when (type) {
        CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE -> context.getString(
            R.string.reward_sub_only_message
        )
        CommunityPointsRewardType.SEND_HIGHLIGHTED_MESSAGE -> context.getString(R.string.reward_highlight_message)
        // If the type says CUSTOM_REWARD but the object is not a CommunityPointsReward.Custom, the
        // safe cast yields null and the title becomes an empty string.
        CommunityPointsRewardType.CUSTOM_REWARD -> (this as? CommunityPointsReward.Custom)?.title.orEmpty()
        CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK -> when (interstitial) {
            is SelectionInterstitial.UnlockEmoteSuccess -> context.getString(R.string.reward_redemption_success)
            else -> context.getString(R.string.reward_single_sub_emote)
        }
        CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK -> when (interstitial) {
            is SelectionInterstitial.RandomEmoteUnlockingStart, is SelectionInterstitial.RandomEmoteUnlockingEnd -> {
                context.getString(R.string.unlocking_random_sub_emote_title)
            }
            is SelectionInterstitial.UnlockEmoteSuccess, is SelectionInterstitial.AlreadyUnlockedEmote -> {
                context.getString(R.string.reward_redemption_success)
            }
            else -> context.getString(R.string.reward_random_sub_emote)
        }
        CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> when (interstitial) {
            is SelectionInterstitial.UnlockEmoteSuccess -> context.getString(R.string.reward_redemption_success)
            else -> context.getString(R.string.reward_modify_emote)
        }
        CommunityPointsRewardType.APRIL_FOOLS -> context.getString(R.string.april_fools_title)
        else -> {
            // Reports the reward, passing its toString as a log argument. If this call returns,
            // the caller gets an empty title.
            CrashReporterUtil.throwDebugAndLogProd(PointsR.string.unsupported_reward_type_x, LogArg.Safe(this.toString()))
            ""
        }
    }
}

fun CommunityPointsReward.getRewardDescription(
    context: Context
): String {
    return when (type) {
        CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE -> context.getString(
            R.string.reward_sub_only_message_description
        )
        CommunityPointsRewardType.SEND_HIGHLIGHTED_MESSAGE -> context.getString(R.string.reward_highlight_message_description)
        // Uses the same safe-cast rule as the title: a non-Custom object or a null prompt gives an
        // empty string.
        CommunityPointsRewardType.CUSTOM_REWARD -> (this as? CommunityPointsReward.Custom)?.prompt.orEmpty()
        CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK -> context.getString(R.string.single_emote_unlock_message)
        CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK -> context.getString(R.string.emote_unlock_message_short)
        CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> context.getString(R.string.modify_emote_description)
        else -> {
            CrashReporterUtil.throwDebugAndLogProd(PointsR.string.unsupported_reward_type_x, LogArg.Safe(this.toString()))
            ""
        }
    }
}

fun CommunityPointsReward.getRewardTrayDescription(
    context: Context
): String {
    return when (type) {
        CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE,
        CommunityPointsRewardType.SEND_HIGHLIGHTED_MESSAGE,
        CommunityPointsRewardType.CUSTOM_REWARD -> this.getRewardDescription(context)
        CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK,
        CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK -> context.getString(R.string.reward_random_emote_description)
        // The modified-emote type gets the same tray string as the other two emote-unlock types.
        CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> context.getString(R.string.reward_random_emote_description)
        else -> {
            CrashReporterUtil.throwDebugAndLogProd(PointsR.string.unsupported_reward_type_x, LogArg.Safe(this.toString()))
            ""
        }
    }
}

fun CommunityPointsReward.getRewardTrayTitle(
    context: Context
): String {
    return when (type) {
        CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE,
        CommunityPointsRewardType.SEND_HIGHLIGHTED_MESSAGE,
        CommunityPointsRewardType.CUSTOM_REWARD -> this.getRewardTitle(context)
        CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK,
        CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK,
        CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> context.getString(R.string.emote_unlock_success_label)
        else -> {
            CrashReporterUtil.throwDebugAndLogProd(PointsR.string.unsupported_reward_type_x, LogArg.Safe(this.toString()))
            ""
        }
    }
}
