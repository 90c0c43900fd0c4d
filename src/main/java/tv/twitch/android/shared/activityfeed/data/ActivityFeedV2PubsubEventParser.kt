/*
 * Turns pubsub activity feed create events into ActivityFeedV2ItemModel values.
 * parseActivityFeedItemModel is the only public entry point. It converts the timestamp with
 * CoreDateUtil, maps the event type string through a fixed lookup, and wraps the optional source
 * user id in a user info with no names. Each optional per-language token map is narrowed to one
 * language's list using LocaleUtil. Every pubsub token in that list is then converted to its
 * matching ActivityFeedToken. The class keeps no state beyond its two injected helpers.
 */
package tv.twitch.android.shared.activityfeed.data

import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedEventType
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedToken
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedToken.ActivityFeedEmoteToken
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedToken.ActivityFeedIntegerToken
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedToken.ActivityFeedPercentToken
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedToken.ActivityFeedTextToken
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedToken.ActivityFeedUserToken
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedUserInfo
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedV2ItemModel
import tv.twitch.android.util.CoreDateUtil

class ActivityFeedV2PubsubEventParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil,
    private val localeUtil: LocaleUtil
) {

    /**
     * Only ActivityFeedCreateEvent is handled; any other event throws
     * NoWhenBranchMatchedException, so the inferred return type is ActivityFeedV2ItemModel.
     */
    fun parseActivityFeedItemModel(event: ActivityFeedV2PubSubEvent) = when (event) {
        is ActivityFeedV2PubSubEvent.ActivityFeedCreateEvent -> {
            // Absent optional fields stay null in the model. The title, content and content body
            // maps go through language selection first. userContent is already a flat token list,
            // so it goes straight to parseContentTokens.
            ActivityFeedV2ItemModel(
                    timestamp = coreDateUtil.getDateInMillis(event.response.timestamp),
                    type = parseActivityFeedEventType(event.response.eventType),
                    filterCategoryId = event.response.filterCategoryId,
                    user = event.response.sourceUserId?.let { userId ->
                        ActivityFeedUserInfo(
                                userId = userId.toInt(),
                                userName = null,
                                displayName = null
                        )
                    },
                    titleTokens = event.response.titleMap?.let { parseContentTokenMap(it) },
                    contentTokens = event.response.contentMap?.let { parseContentTokenMap(it) },
                    contentBodyTokens = event.response.contentBodyMap?.let { parseContentTokenMap(it) },
                    userContentTokens = event.response.userContent?.let { parseContentTokens(it) }
            )
        }
        // should never be reached
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * For example, with user tag "en-US" and keys {"en-GB", "de-DE"}, there is no exact match, so
     * the prefix "en" picks "en-GB". With keys {"fr-FR"} the first value is used. An empty map
     * reaches values.first(), which throws NoSuchElementException.
     */
    private fun parseContentTokenMap(map: Map<String, List<ActivityFeedPubSubToken>>): List<ActivityFeedToken> {
        // prioritize exact matching language codes (en-US), then loosely matching (en-*).
        // default to first provided language code if neither of those are true.
        return parseContentTokens(
                map[localeUtil.getUserLanguageTagNoLowerCase()]
                        ?: getClosestMatchingLanguageKey(map.keys)?.let { map[it] }
                        ?: map.values.first()
        )
    }

    /**
     * Returns the first key, in the set's iteration order, that begins with the user's language
     * code, or null when none does. This is a plain prefix test on the key string.
     */
    private fun getClosestMatchingLanguageKey(keys: Set<String>): String? {
        return keys.find { it.startsWith(localeUtil.getUserLanguageCode()) }
    }

    /**
     * Keeps token order and the hasEmphasis flag. User tokens keep only the display name, with
     * userName set to null. Emote tokens keep only the emote id. Any other token subtype throws
     * NoWhenBranchMatchedException.
     */
    private fun parseContentTokens(tokens: List<ActivityFeedPubSubToken>): List<ActivityFeedToken> {
        return tokens.map { token ->
            when (token) {
                is ActivityFeedPubSubToken.TextToken -> ActivityFeedTextToken(token.token, token.hasEmphasis)
                is ActivityFeedPubSubToken.IntegerToken -> ActivityFeedIntegerToken(token.token, token.hasEmphasis)
                is ActivityFeedPubSubToken.PercentToken -> ActivityFeedPercentToken(token.token, token.hasEmphasis)
                is ActivityFeedPubSubToken.UserToken -> ActivityFeedUserToken(
                        userName = null,
                        displayName = token.token.displayName,
                        hasEmphasis = token.hasEmphasis
                )
                is ActivityFeedPubSubToken.EmoteToken -> ActivityFeedEmoteToken(token.token.id, token.hasEmphasis)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. Unknown strings fall back to Default instead of
     * throwing, so "follow" in lower case becomes Default.
     */
    private fun parseActivityFeedEventType(eventType: String): ActivityFeedEventType {
        return when (eventType) {
            "FOLLOW" -> ActivityFeedEventType.Followers
            "SUBSCRIPTION" -> ActivityFeedEventType.Subs
            "PRIME_SUBSCRIPTION" -> ActivityFeedEventType.PrimeSubs
            "RESUBSCRIPTION" -> ActivityFeedEventType.Resubs
            "PRIME_RESUBSCRIPTION" -> ActivityFeedEventType.PrimeResubs
            "INDIVIDUAL_GIFT_SUBSCRIPTION" -> ActivityFeedEventType.IndividualGiftSubs
            "COMMUNITY_GIFT_SUBSCRIPTION" -> ActivityFeedEventType.CommunityGiftSubs
            "BITS_USAGE" -> ActivityFeedEventType.Bits
            "HOST" -> ActivityFeedEventType.Hosts
            "HYPE_TRAIN" -> ActivityFeedEventType.HypeTrain
            "RAID" -> ActivityFeedEventType.Raids
            "AUTOHOST" -> ActivityFeedEventType.Autohosts
            "CHANNEL_POINTS_REWARD_REDEMPTION" -> ActivityFeedEventType.Rewards
            "BOOST_START" -> ActivityFeedEventType.BoostStart
            "BOOST_COMPLETE" -> ActivityFeedEventType.BoostComplete
            "COMMUNITY_GOAL_COMPLETE" -> ActivityFeedEventType.CommunityGoalComplete
            else -> ActivityFeedEventType.Default
        }
    }
}
