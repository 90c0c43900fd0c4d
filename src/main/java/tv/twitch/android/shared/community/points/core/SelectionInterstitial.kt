/*
 * Models the interstitial screens of a reward selection flow as a closed set of immutable states,
 * each carrying the channel's settings. Most cases carry the emote being unlocked; the variant
 * cases add a variant, and one case carries a custom reward instead, so a `when` over this type
 * can be exhaustive.
 */
package tv.twitch.android.shared.community.points.core

import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.models.communitypoints.EmoteVariantModel
import tv.twitch.android.models.communitypoints.RewardFlowCustomModel
import tv.twitch.android.models.communitypoints.RewardFlowEmoteModel

/**
 * Each subclass overrides `settings` with its own constructor property and passes the same value
 * up, so both views of `settings` agree.
 */
sealed class SelectionInterstitial(open val settings: ChannelSettings) {

    data class UnlockEmotePrompt(val emoteModel: RewardFlowEmoteModel, override val settings: ChannelSettings): SelectionInterstitial(settings)
    data class RandomEmoteUnlockingStart(val emoteModel: RewardFlowEmoteModel, override val settings: ChannelSettings) :
        SelectionInterstitial(settings)

    data class RandomEmoteUnlockingEnd(val emoteModel: RewardFlowEmoteModel, override val settings: ChannelSettings) :
        SelectionInterstitial(settings)

    data class UnlockEmoteSuccess(val emoteModel: RewardFlowEmoteModel, override val settings: ChannelSettings): SelectionInterstitial(settings)
    /**
     * `variant` is private, so callers cannot read it, yet it still counts in equals, hashCode and
     * toString.
     */
    data class AlreadyUnlockedEmote(val emoteModel: RewardFlowEmoteModel, override val settings: ChannelSettings, private val variant: EmoteVariant): SelectionInterstitial(settings)
    data class ModifySelectedEmote(val emoteModel: RewardFlowEmoteModel, override val settings: ChannelSettings, val variant: EmoteVariant): SelectionInterstitial(settings)
    /**
     * Holds a full variant model rather than a bare `EmoteVariant`.
     */
    data class SelectedModifiedEmoteVariant(val emoteModel: RewardFlowEmoteModel, override val settings: ChannelSettings, val variantModel: EmoteVariantModel) : SelectionInterstitial(settings)

    data class SelectedEmoteUnlockPrompt(val emoteModel: RewardFlowEmoteModel, override val settings: ChannelSettings): SelectionInterstitial(settings)
    /**
     * The only case without `emoteModel`, so code reading it must match the emote cases first.
     */
    data class RedeemCustomRewardPrompt(val rewardModel: RewardFlowCustomModel, override val settings: ChannelSettings): SelectionInterstitial(settings)
}
