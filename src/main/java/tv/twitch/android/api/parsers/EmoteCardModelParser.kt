/*
 * Turns an emote card query result into an EmoteCardModelResponse, giving Error whenever a
 * required emote field, the card type or a needed channel model is missing. parseEmoteCardType
 * first picks a card type from the emote's type, the viewer's Prime flag, the owner's channel id,
 * bits unlock progress and subscription tier summaries. Generic types become a
 * GenericEmoteCardModel at once. Channel types also need the owner's channel parsed through
 * ChannelModelParser, plus a live flag read from the owner's stream.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.emotes.BitsTierEmoteUsageStatus
import tv.twitch.android.models.emotes.EmoteCardModel
import tv.twitch.android.models.emotes.EmoteCardModelResponse
import tv.twitch.android.models.emotes.EmoteCardType
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.NumberUtil
import tv.twitch.gql.EmoteCardQuery
import tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment
import tv.twitch.gql.type.EmoteType
import tv.twitch.gql.type.SubscriptionSummaryTier

class EmoteCardModelParser @Inject constructor(private val channelModelParser: ChannelModelParser, private val emoteAssetTypeParser: EmoteAssetTypeParser) {
    companion object {
        /**
         * Owner channel id whose subscription emotes are shown as limited-time cards instead of
         * subscriber cards.
         */
        private const val QA_TW_PARTNER_ID = "139075904"
    }

    /**
     * The let has no safe call, so it runs even when the owner or its fragment is null, and
     * channel may be null inside. Generic cards never use it, but a channel card with no parsable
     * channel ends as Error. A null id, token, type or asset type, or a null card type, also falls
     * through to the Error at the end.
     */
    fun parseEmoteCard(emote: EmoteCardQuery.Emote, user: EmoteCardQuery.User?) = emote.owner?.channelModelWithoutStreamModelFragment
        .let { channel ->
            NullableUtils.ifNotNull(emote.id, emote.token, emote.type, emote.assetType) { id, code, type, assetType ->
                NullableUtils.ifNotNull(parseEmoteCardType(id, code, type, emote, user, channel?.channelId)) { type ->
                    when (type) {
                        is EmoteCardType.GenericEmoteCardType -> {
                            EmoteCardModelResponse.Success(
                                EmoteCardModel.GenericEmoteCardModel(
                                    id,
                                    code,
                                    emoteAssetTypeParser.parseEmoteAssetType(assetType),
                                    type
                                )
                            )
                        }
                        is EmoteCardType.ChannelEmoteCardType -> {
                            NullableUtils.ifNotNull(parseChannelModel(channel)) { channel ->
                                EmoteCardModelResponse.Success(
                                    EmoteCardModel.ChannelEmoteCardModel(
                                        id,
                                        code,
                                        emoteAssetTypeParser.parseEmoteAssetType(assetType),
                                        type,
                                        channel,
                                        isChannelLive(emote.owner?.stream?.type)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } ?: EmoteCardModelResponse.Error

    /**
     * Tiers are checked in the order 1, 2, 3 and the first one listing the emote wins, so an emote
     * offered in tiers 2 and 3 reports TIER_2. A null list or no match gives UNKNOWN.
     */
    private fun findLowestTierContainingEmote(emoteId: String, subscriptionTiers: List<EmoteCardQuery.SubscriptionSummary>?) = subscriptionTiers?.let {
        if (checkIfSubscriptionTierContainsEmote(it, SubscriptionSummaryTier.TIER_1, emoteId)) {
            SubscriptionProductTier.TIER_1
        } else {
            if (checkIfSubscriptionTierContainsEmote(it, SubscriptionSummaryTier.TIER_2, emoteId)) {
                SubscriptionProductTier.TIER_2
            } else {
                if (checkIfSubscriptionTierContainsEmote(it, SubscriptionSummaryTier.TIER_3, emoteId)) {
                    SubscriptionProductTier.TIER_3
                } else {
                    SubscriptionProductTier.UNKNOWN
                }
            }
        }
    } ?: SubscriptionProductTier.UNKNOWN

    /**
     * Only the first summary with the given tier is searched, and a missing summary or a null
     * emote list counts as not containing the emote.
     */
    private fun checkIfSubscriptionTierContainsEmote(subscriptionTiers: List<EmoteCardQuery.SubscriptionSummary>, tier: SubscriptionSummaryTier, emoteId: String) =
        subscriptionTiers.find { it.tier == tier }?.emotes?.any { it?.id == emoteId } == true

    /**
     * Unlocked wins over any remaining count. Otherwise, with threshold 1000, 400 bits still
     * needed gives PartiallyUnlocked(1000, 400), while 1000 or more, or no count at all, gives
     * Locked(1000).
     */
    internal fun getBitsTierUsageStatus(threshold: Int, self: EmoteCardQuery.Self?) =
        if (self?.isUnlocked == true) {
            BitsTierEmoteUsageStatus.Unlocked(threshold)
        } else {
            self?.numberOfBitsUntilUnlock?.let {
                if (it < threshold) {
                    BitsTierEmoteUsageStatus.PartiallyUnlocked(threshold, it)
                } else {
                    BitsTierEmoteUsageStatus.Locked(threshold)
                }
            } ?: BitsTierEmoteUsageStatus.Locked(threshold)
        }

    /**
     * Matches only the exact lowercase string, so a null stream type means not live.
     */
    private fun isChannelLive(streamState: String?) = streamState == "live"

    /**
     * Both extra arguments are null, so only the fragment feeds the channel model.
     */
    private fun parseChannelModel(channel: ChannelModelWithoutStreamModelFragment?) = channelModelParser.parseChannelModel(channel, null, null)

    internal fun parseEmoteCardType(
        emoteId: String,
        emoteToken: String,
        emoteType: EmoteType,
        emote: EmoteCardQuery.Emote,
        user: EmoteCardQuery.User?,
        ownerId: String?
    ): EmoteCardType? = when (emoteType) {
        // Yields null when there is no tier summary or no threshold, which makes parseEmoteCard
        // return Error.
        EmoteType.BITS_BADGE_TIERS -> {
            val bitsBadgeTierSummary = emote.bitsBadgeTierSummary
            bitsBadgeTierSummary?.threshold?.let { threshold ->
                EmoteCardType.ChannelEmoteCardType.Bits(getBitsTierUsageStatus(threshold, bitsBadgeTierSummary.self))
            }
        }
        EmoteType.GLOBALS, EmoteType.SMILIES -> EmoteCardType.GenericEmoteCardType.Global
        EmoteType.PRIME -> EmoteCardType.GenericEmoteCardType.Prime(user?.hasPrime == true)
        EmoteType.TURBO -> EmoteCardType.GenericEmoteCardType.Turbo
        EmoteType.SUBSCRIPTIONS -> {
            // Any underscore marks the token as tiered: "abc_HF" splits into two parts, while
            // "abc" stays one part.
            val isTieredEmote = emoteToken.split("_", ignoreCase = true).size > 1
            // A subscription emote without an owner id is reported as deactivated before any other
            // check.
            if (ownerId == null) {
                EmoteCardType.ChannelEmoteCardType.Deactivated
            } else if (ownerId == QA_TW_PARTNER_ID) {
                EmoteCardType.GenericEmoteCardType.LimitedTime
            } else {
                // Emotes of this set and tiered emotes are shown as channel points emotes
                if ((NumberUtil.parseInt(emote.setID) == 300238151) || isTieredEmote) {
                    EmoteCardType.GenericEmoteCardType.ChannelPoints
                } else {
                    EmoteCardType.ChannelEmoteCardType.Subscriber(
                        findLowestTierContainingEmote(
                            emoteId,
                            emote.subscriptionSummaries
                        )
                    )
                }
            }
        }
        // Follower cards always carry TIER_1.
        EmoteType.FOLLOWER -> EmoteCardType.ChannelEmoteCardType.Follower(tier = SubscriptionProductTier.TIER_1)
        EmoteType.CHANNEL_POINTS -> EmoteCardType.GenericEmoteCardType.ChannelPoints
        // Every remaining type, including the unrecognised placeholders, is shown as a
        // limited-time card.
        EmoteType.TWO_FACTOR, EmoteType.HYPE_TRAIN,
        EmoteType.MEGA_COMMERCE, EmoteType.LIMITED_TIME, EmoteType.ARCHIVE,
        EmoteType.UNKNOWN, EmoteType.UNKNOWN__ -> EmoteCardType.GenericEmoteCardType.LimitedTime
    }
}
