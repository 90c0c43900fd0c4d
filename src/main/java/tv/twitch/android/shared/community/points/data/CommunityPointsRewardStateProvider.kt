/*
 * Turns a tap on a community points reward into the next UI state: a selection error, an
 * interstitial prompt, an emote grid or direct redemption. getRewardStateFromInput first looks for
 * an error in a fixed order: type-specific checks, then an up-front balance check, then stock and
 * pause checks for custom rewards. Only when none of these applies does it choose a state by
 * reward type. The emote helpers compare the channel's unlockable emotes with the user's emote
 * sets to decide what can still be unlocked. Beyond the injected util the class holds no state, so
 * each call depends on its arguments and the current time.
 */
package tv.twitch.android.shared.community.points.data

import javax.inject.Inject
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.models.communitypoints.RewardFlowCustomModel
import tv.twitch.android.models.communitypoints.RewardFlowEmoteModel
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.core.SelectionError
import tv.twitch.android.shared.community.points.core.SelectionInterstitial
import tv.twitch.android.shared.community.points.models.RewardClickInfo
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.util.CoreDateUtil

class CommunityPointsRewardStateProvider @Inject constructor(
    private val communityPointsUtil: CommunityPointsUtil
) {

    fun getRewardStateFromInput(
        info: RewardClickInfo,
        reward: CommunityPointsReward,
        userEmoteSets: List<EmoteSet>
    ): ActiveRewardState {
        // Channel settings are built once and passed to every error and interstitial this call can
        // return.
        val channelSettings = communityPointsUtil.createChannelSettings(info)
        // Each Elvis step runs only when the one before yielded null, so a type-specific error
        // hides a funds error, and a funds error hides an out-of-stock or paused error.
        val selectionError = when (reward.type) {
            // Bypassing sub-only mode is refused to subscribers and when sub-only mode is off; the
            // subscriber check wins when both hold.
            CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE -> when {
                info.isSubscribedToChannel ->
                    SelectionError.AlreadySubscribed(info.channelDisplayName)
                !info.isSubOnlyModeEnabled ->
                    SelectionError.SubOnlyModeDisabled(reward)
                else -> null
            }
            CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK,
            CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK -> when {
                info.emotes.isEmpty() ->
                    SelectionError.NoEmotesAvailable(reward.type, info.channelDisplayName)
                // Reached only with a non-empty emote list; being subscribed is checked after
                // this, so a subscriber with nothing left to unlock sees AllEmotesUnlocked.
                areAllEmotesUnlocked(reward.type, info.emotes, userEmoteSets) ->
                    SelectionError.AllEmotesUnlocked(info.channelDisplayName)
                info.isSubscribedToChannel ->
                    SelectionError.AlreadySubscribedEmote(info.channelDisplayName)
                else -> null

            }
            // Unlike the other two emote types, being subscribed to the channel is not an error
            // for this one.
            CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> when {
                info.emotes.isEmpty() ->
                    SelectionError.NoEmotesAvailable(reward.type, info.channelDisplayName)
                areAllEmotesUnlocked(reward.type, info.emotes, userEmoteSets) ->
                    SelectionError.AllEmotesUnlocked(info.channelDisplayName)
                else -> null
            }
            // This type always ends in an error state, whatever the balance, stock or pause flags.
            CommunityPointsRewardType.APRIL_FOOLS -> SelectionError.AprilFools(
                reward,
                channelSettings
            )
            else -> null
        } ?: preCheckInsufficientFunds(reward, info, channelSettings)
            ?: run {
                // An out-of-stock custom reward is rejected unless its cooldown end has already
                // passed; a null cooldown counts as not over, so it is rejected. Stock is tested
                // before pause.
                if (reward is CommunityPointsReward.Custom && !reward.isInStock && !reward.coolDownExpiration.isCoolDownOver()) {
                    SelectionError.OutOfStock(reward)
                } else if (reward is CommunityPointsReward.Custom && reward.isPaused) {
                    SelectionError.RedemptionPaused(reward)
                } else null
            }
        // Any error found above wins over the type-based state chosen below.
        return selectionError?.let {
            ActiveRewardState.RewardSelectionError(reward, channelSettings, selectionError)
        } ?: when (reward.type) {
            // These two types redeem at once with no prompt, which is why
            // preCheckInsufficientFunds covers them.
            CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE,
            CommunityPointsRewardType.SEND_HIGHLIGHTED_MESSAGE -> {
                ActiveRewardState.RedeemingReward(
                    reward,
                    communityPointsUtil.getCommunityPointsIcon(info.communityPointsIconUrl)
                )
            }
            CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK -> {
                // The prompt receives only emotes that are unlockable and, for this type, not
                // already owned.
                RewardFlowEmoteModel(
                    channelId = info.channelInfo.id.toString(),
                    channelName = info.channelDisplayName,
                    reward = reward,
                    transactionId = info.transactionId,
                    emotes = getAvailableEmotes(reward.type, info.emotes, userEmoteSets)
                ).let {
                    val interstitial = SelectionInterstitial.UnlockEmotePrompt(it, channelSettings)
                    ActiveRewardState.RewardSelectionInterstitial(reward, interstitial)
                }
            }
            CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK,
            CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> {
                // For CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK this keeps every unlockable emote, owned or
                // not, since ownership for that type is judged per variant.
                val availableEmotes = getAvailableEmotes(reward.type, info.emotes, userEmoteSets)
                ActiveRewardState.ShowSubEmotesGrid(
                    reward,
                    availableEmotes,
                    channelSettings,
                    info.transactionId
                )
            }
            else -> {
                // Custom rewards without user input get a confirm prompt; those needing input go
                // straight to redemption, their balance having been checked by
                // preCheckInsufficientFunds.
                if (reward is CommunityPointsReward.Custom) {
                    if (!reward.isUserInputRequired) {
                        RewardFlowCustomModel(
                            channelId = info.channelInfo.id.toString(),
                            channelName = info.channelInfo.displayName,
                            reward = reward,
                            transactionId = info.transactionId
                        ).let { flowInput ->
                            val interstitial = SelectionInterstitial.RedeemCustomRewardPrompt(
                                flowInput,
                                channelSettings
                            )
                            ActiveRewardState.RewardSelectionInterstitial(reward, interstitial)
                        }
                    } else ActiveRewardState.RedeemingReward(
                        reward,
                        communityPointsUtil.getCommunityPointsIcon(info.communityPointsIconUrl)
                    )
                } else ActiveRewardState.RewardSelectionError(
                    reward,
                    channelSettings,
                    SelectionError.InsufficientFunds(reward, channelSettings)
                )
            }
        }
    }

    /**
     * Parses the string with CoreDateUtil and is true only when now is strictly later; a null
     * string yields false.
     */
    private fun String?.isCoolDownOver(): Boolean =
        this != null && CoreDateUtil().getCurrentTimeInMillis() > CoreDateUtil().getDateInMillis(
            this
        )

    // Only rewards that are redeemed directly (no interstitial) are checked for funds up front.
    private fun preCheckInsufficientFunds(
        reward: CommunityPointsReward,
        info: RewardClickInfo,
        channelSettings: ChannelSettings
    ): SelectionError? {
        // Example: SEND_HIGHLIGHTED_MESSAGE with balance 100 and cost 150 fails here, while a
        // custom reward without user input at the same numbers passes on to its prompt.
        val requiresPreCheck = reward.type == CommunityPointsRewardType.SEND_HIGHLIGHTED_MESSAGE ||
            reward.type == CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE ||
            (reward is CommunityPointsReward.Custom && reward.isUserInputRequired)
        return if (requiresPreCheck && cannotAffordReward(reward, info)) {
            SelectionError.InsufficientFunds(reward, channelSettings)
        } else null
    }

    private fun cannotAffordReward(reward: CommunityPointsReward, info: RewardClickInfo): Boolean {
        // Free redemption overrides any shortfall, and a balance equal to the cost is enough:
        // balance 150, cost 150 gives false.
        return info.balance < reward.cost && !info.canRedeemForFree
    }

    private fun areAllEmotesUnlocked(
        rewardType: CommunityPointsRewardType,
        emotes: List<EmoteVariant>,
        userEmoteSets: List<EmoteSet>
    ): Boolean = when (rewardType) {
        CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK,
        CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK -> {
            // True when every unlockable emote is already owned, and also when none are unlockable
            // at all.
            getAvailableEmotes(rewardType, emotes, userEmoteSets).isEmpty()
        }
        CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> {
            // Without the channel points set the user owns no variant, so not everything counts as
            // unlocked.
            val channelPointsEmotes = getChannelPointsEmotes(userEmoteSets) ?: return false
            val availableEmotes =
                getAvailableEmotes(rewardType, emotes, userEmoteSets).flatMap { it.emoteVariant }
            // For this type every variant of every unlockable emote must be owned; all on an empty
            // list is true, so a channel whose emotes are all non-unlockable reports
            // AllEmotesUnlocked.
            availableEmotes.all { availableVariant ->
                channelPointsEmotes.any { ownedVariant ->
                    ownedVariant.id == availableVariant.emoteModel.id
                }
            }
        }
        else -> false
    }

    private fun getAvailableEmotes(
        rewardType: CommunityPointsRewardType,
        emotes: List<EmoteVariant>,
        userEmoteSets: List<EmoteSet>
    ): List<EmoteVariant> = when (rewardType) {
        CommunityPointsRewardType.RANDOM_SUB_EMOTE_UNLOCK,
        CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK -> {
            getUnlockableEmotes(emotes).filter {
                // Owned emotes are dropped by id; if the user has no channel points set, the Elvis
                // default keeps every unlockable emote.
                getChannelPointsEmotes(userEmoteSets)?.none { ownedEmote -> ownedEmote.id == it.id } ?: true
            }
        }
        CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> {
            getUnlockableEmotes(emotes)
        }
        else -> {
            // Other reward types get the input list unfiltered.
            emotes
        }
    }

    private fun getUnlockableEmotes(emotes: List<EmoteVariant>) = emotes.filter { it.isUnlockable }

    // Emote set that holds the emotes unlocked with channel points.
    private fun getChannelPointsEmotes(userEmoteSets: List<EmoteSet>) =
        userEmoteSets.firstOrNull { emoteSet -> emoteSet.setId == "300238151" }?.emotes
}
