/*
 * Sends highlight analytics events through AnalyticsTracker. Every event carries the channel id, a
 * stack UUID, the highlight count and a type string. The session id and channel id are shared
 * state, and each event uses whatever value was set last. The channel id stays null until
 * updateChannelId is called. Impression events send the highlight type as type. Interaction events
 * send the interaction string there instead, and dismiss also adds the highlight type under
 * impression_type.
 */
package tv.twitch.android.shared.community.highlights

import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class CommunityHighlightTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * trackingStr is the value sent under the type key on interaction events.
     */
    enum class InteractionType(val trackingStr: String) {
        Dismiss("dismiss"),
        NavLeft("nav_left"),
        NavRight("nav_right")
    }

    /**
     * Starts as a random UUID, so events sent before updateSessionId still share one stack id.
     * Each call to updateSessionId begins a new grouping.
     */
    private var sessionId: String = UUID.randomUUID().toString()
    private var channelId: Int? = null

    fun updateSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    fun updateChannelId(channelId: Int) {
        this.channelId = channelId
    }

    fun sendQueuedImpressionEvent(type: CommunityHighlightType, numHighlights: Int) {
        val sharedProperties = getSharedProperties(type.getHighlightTypeString(), numHighlights)
        analyticsTracker.trackEvent(EVENT_CLIENT_IMPRESSION_QUEUED, sharedProperties)
    }

    fun sendImpressionEvent(type: CommunityHighlightType, numHighlights: Int) {
        val sharedProperties = getSharedProperties(type.getHighlightTypeString(), numHighlights)
        analyticsTracker.trackEvent(EVENT_CLIENT_IMPRESSION, sharedProperties)
    }

    /**
     * Swipe events carry only the direction string, with no highlight type.
     */
    fun sendSwipeEvent(interactionType: InteractionType, numHighlights: Int) {
        val sharedProperties = getSharedProperties(interactionType.trackingStr, numHighlights)
        analyticsTracker.trackEvent(EVENT_CLIENT_INTERACTION, sharedProperties)
    }

    /**
     * Example: dismissing a Raid with 3 highlights sends type "dismiss", impression_type "raid"
     * and highlights_count 3.
     */
    fun sendDismissEvent(type: CommunityHighlightType, numHighlights: Int) {
        val sharedProperties = getSharedProperties(InteractionType.Dismiss.trackingStr, numHighlights)
        sharedProperties[IMPRESSION_TYPE] = type.getHighlightTypeString()
        analyticsTracker.trackEvent(EVENT_CLIENT_INTERACTION, sharedProperties)
    }

    /**
     * Builds a new mutable map on each call, so sendDismissEvent can add a key without touching
     * the properties of any other event.
     */
    private fun getSharedProperties(actionType: String, numHighlights: Int): MutableMap<String, Any?>  {
        val properties = mutableMapOf<String, Any?>()
        properties[CHANNEL_ID] = channelId
        properties[STACK_UUID] = sessionId
        properties[HIGHLIGHTS_COUNT] = numHighlights
        properties[TYPE] = actionType
        return properties
    }

    private fun CommunityHighlightType.getHighlightTypeString(): String {
        // The when is exhaustive over the sealed class, so a new highlight type fails to compile
        // until it is mapped here. Drops and TimeBasedDrops both report "drops".
        return when (this) {
            is CommunityHighlightType.Drops, is CommunityHighlightType.TimeBasedDrops -> DROPS
            is CommunityHighlightType.HypeTrain -> HYPE_TRAIN
            is CommunityHighlightType.Raid -> RAID
            is CommunityHighlightType.ResubAnniversary -> RESUB_ANNIVERSARY
            is CommunityHighlightType.HostMode -> HOST
            is CommunityHighlightType.Polls -> POLL
            is CommunityHighlightType.GiftSub -> COMMUNITY_SUB_GIFT
            is CommunityHighlightType.Prediction -> PREDICTION
            is CommunityHighlightType.CreatorGoal -> CREATOR_GOAL
            is CommunityHighlightType.CreatorPinnedMessage -> CREATOR_PINNED_MESSAGE
        }
    }

    companion object {
        private const val EVENT_CLIENT_IMPRESSION = "community_highlight_client_impression"
        private const val EVENT_CLIENT_IMPRESSION_QUEUED = "community_highlight_client_impression_queued"
        private const val EVENT_CLIENT_INTERACTION = "community_highlight_client_interaction"

        private const val CHANNEL_ID = "channel_id"
        private const val STACK_UUID = "stack_uuid"
        private const val HIGHLIGHTS_COUNT = "highlights_count"

        private const val IMPRESSION_TYPE = "impression_type"
        private const val TYPE = "type"

        private const val DROPS = "drops"
        private const val HYPE_TRAIN = "hype_train"
        private const val RAID = "raid"
        private const val RESUB_ANNIVERSARY = "resub_anniversary"
        private const val HOST = "host"
        private const val POLL = "poll"
        private const val PREDICTION = "prediction"
        private const val COMMUNITY_SUB_GIFT = "community_sub_gift"
        private const val CREATOR_GOAL = "creator_goal"
        private const val CREATOR_PINNED_MESSAGE = "creator_pinned_message"

    }
}
