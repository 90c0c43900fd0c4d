/*
 * Reports leaderboard analytics. Header expand and collapse, tab switches, header swipes and
 * username taps go to AnalyticsTracker as interaction events, each carrying its own action fields
 * plus a shared attribute set. The loading lifecycle goes there as load events. Contribution
 * button taps go to PageViewTracker as UI interactions instead. A random session id is created
 * once per instance and attached to every interaction and load event, so events from one tracker
 * instance can be grouped; no call order is required.
 */
package tv.twitch.android.shared.leaderboards.tracking

import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.models.leaderboard.ChannelLeaderboardSettings
import tv.twitch.android.models.leaderboard.ChannelLeaderboards
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker

/**
 * Tracks leaderboards interactions and load events through [AnalyticsTracker] and [PageViewTracker].
 */
class LeaderboardsTracker
@Inject
constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val pageViewTracker: PageViewTracker
) {

    // The value string is what is sent as "sub_event" on load events.
    enum class LeaderboardLoadSubEvent(val value: String) {
        LoadStart("load_start"),
        LoadSuccess("load_success"),
        LoadError("load_error")
    }

    // Picks which action info trackContributionButtonClick reports for a given leaderboard type.
    enum class ContributionSource {
        LEADERBOARD_HEADER,
        LEADERBOARD_DETAIL
    }

    /**
     * Used to group leaderboards events for the same load/view together.
     */
    val leaderboardSessionId: String = UUID.randomUUID().toString()

    // Reports an expand; product_type and action_detail both hold the current type's tracking
    // name.
    fun trackHeaderClick(
        currentType: LeaderboardType,
        channelId: String,
        leaderboardsSettings: ChannelLeaderboardSettings,
        leaderboards: ChannelLeaderboards?
    ) {
        analyticsTracker.trackEvent(
            eventName = COMMERCE_LEADERBOARD_INTERACTION,
            eventProperties = buildMap<String, Any?> {
                put("action", LEADERBOARD_EXPAND)
                put("product_type", currentType.trackingName)
                put("action_detail", currentType.trackingName)

                // The shared attributes use keys different from the three set above, so nothing
                // put earlier is overwritten.
                putAll(
                    defaultIteractionTrackingAttributes(
                        currentType,
                        channelId,
                        leaderboardsSettings,
                        leaderboards
                    )
                )
            }
        )
    }

    // Same shape as trackHeaderClick; only the action differs.
    fun trackDetailedLeaderboardHidden(
        currentType: LeaderboardType,
        channelId: String,
        leaderboardsSettings: ChannelLeaderboardSettings,
        leaderboards: ChannelLeaderboards?
    ) {
        analyticsTracker.trackEvent(
            eventName = COMMERCE_LEADERBOARD_INTERACTION,
            eventProperties = buildMap<String, Any?> {
                put("action", LEADERBOARD_COLLAPSE)
                put("product_type", currentType.trackingName)
                put("action_detail", currentType.trackingName)

                putAll(
                    defaultIteractionTrackingAttributes(
                        currentType,
                        channelId,
                        leaderboardsSettings,
                        leaderboards
                    )
                )
            }
        )
    }

    // product_type holds the tab being left and action_detail the tab being entered, while
    // leaderboard_size is computed for the new type. For example, switching from SUB_GIFT to CHEER
    // reports the cheer ranking size.
    fun trackLeaderboardsTabSwitch(
        previousType: LeaderboardType,
        newType: LeaderboardType,
        channelId: String,
        leaderboardsSettings: ChannelLeaderboardSettings,
        leaderboards: ChannelLeaderboards?
    ) {
        analyticsTracker.trackEvent(
            eventName = COMMERCE_LEADERBOARD_INTERACTION,
            eventProperties = buildMap<String, Any?> {
                put("action", LEADERBOARD_SWITCH)
                put("product_type", previousType.trackingName)
                put("action_detail", newType.trackingName)

                putAll(
                    defaultIteractionTrackingAttributes(
                        newType,
                        channelId,
                        leaderboardsSettings,
                        leaderboards
                    )
                )
            }
        )
    }

    // Identical fields to trackLeaderboardsTabSwitch, distinguished only by the swipe action.
    fun trackLeaderboardsHeaderSwipe(
        previousType: LeaderboardType,
        newType: LeaderboardType,
        channelId: String,
        leaderboardsSettings: ChannelLeaderboardSettings,
        leaderboards: ChannelLeaderboards?
    ) {
        analyticsTracker.trackEvent(
            eventName = COMMERCE_LEADERBOARD_INTERACTION,
            eventProperties = buildMap<String, Any?> {
                put("action", LEADERBOARD_SWIPE)
                put("product_type", previousType.trackingName)
                put("action_detail", newType.trackingName)

                putAll(
                    defaultIteractionTrackingAttributes(
                        newType,
                        channelId,
                        leaderboardsSettings,
                        leaderboards
                    )
                )
            }
        )
    }

    /**
     * This is used for tracking contribution button clicks.
     */
    fun trackContributionButtonClick(
        currentType: LeaderboardType,
        contributionSource: ContributionSource
    ) {
        // The when is used as a value, so it must cover every LeaderboardType; a new type needs
        // its own branch here. Example: CHEER tapped from the header yields element
        // "bits_leaderboard" and action info "cheer_to_be_one".
        val (element, action) = when (currentType) {
            LeaderboardType.SUB_GIFT -> {
                val action = when (contributionSource) {
                    ContributionSource.LEADERBOARD_HEADER -> GIFT_TO_BE_ONE
                    ContributionSource.LEADERBOARD_DETAIL -> GIFT_A_SUBSCRIPTION
                }
                GIFT_LEADERBOARD to action
            }
            LeaderboardType.CHEER -> {
                val action = when (contributionSource) {
                    ContributionSource.LEADERBOARD_HEADER -> CHEER_TO_BE_ONE
                    ContributionSource.LEADERBOARD_DETAIL -> SEND_A_CHEER
                }
                BITS_LEADERBOARD to action
            }
        }
        // Unlike the other events, this one carries no channel id or session id.
        pageViewTracker.uiInteraction(
            page = PAGE_LEADERBOARD,
            action = "tap",
            element = element,
            actionInfo = action
        )
    }

    // action_detail holds the tapped user's id rather than a type name.
    fun trackLeaderboardUsernameClick(
        userId: String,
        currentType: LeaderboardType,
        channelId: String,
        leaderboardsSettings: ChannelLeaderboardSettings,
        leaderboards: ChannelLeaderboards?
    ) {
        analyticsTracker.trackEvent(
            eventName = COMMERCE_LEADERBOARD_INTERACTION,
            eventProperties = buildMap<String, Any?> {
                put("action", LEADERBOARD_USER_SELECT)
                put("product_type", currentType.trackingName)
                put("action_detail", userId)

                putAll(
                    defaultIteractionTrackingAttributes(
                        currentType,
                        channelId,
                        leaderboardsSettings,
                        leaderboards
                    )
                )
            }
        )
    }

    fun trackLeaderboardLoadStart(channelId: String) {
        trackLeaderboardLoadEvent(
            subEvent = LeaderboardLoadSubEvent.LoadStart,
            channelId = channelId
        )
    }

    // An empty result is marked with the detail "is_empty"; a non-empty one sends a null detail.
    fun trackLeaderboardLoadSuccess(channelId: String, isEmpty: Boolean) {
        trackLeaderboardLoadEvent(
            subEvent = LeaderboardLoadSubEvent.LoadSuccess,
            channelId = channelId,
            subEventDetail = if (isEmpty) "is_empty" else null
        )
    }

    // The only entry point that accepts a null channel id, so errors can be reported before a
    // channel is known.
    fun trackLeaderboardLoadError(channelId: String?, subEventDetail: String? = null) {
        trackLeaderboardLoadEvent(
            subEvent = LeaderboardLoadSubEvent.LoadError,
            channelId = channelId,
            subEventDetail = subEventDetail
        )
    }

    // Shared by the three load methods; the sub-event decides which stage of loading is reported.
    private fun trackLeaderboardLoadEvent(
        subEvent: LeaderboardLoadSubEvent,
        channelId: String?,
        subEventDetail: String? = null
    ) {
        // Null channel id or detail values are passed through as null map entries rather than
        // omitted. The client time is read when this call runs, not when the load itself began.
        analyticsTracker.trackEvent(
            eventName = COMMERCE_LEADERBOARD_LOAD,
            eventProperties = mapOf(
                "sub_event" to subEvent.value,
                "channel_id" to channelId,
                "leaderboard_session_id" to leaderboardSessionId,
                "client_time_millis" to System.currentTimeMillis(),
                "sub_event_detail" to subEventDetail
            )
        )
    }

    // leaderboard_size is null when leaderboards is null, when it has no leaderboard of the given
    // type, or when that leaderboard has no ranking. Otherwise it is the ranking's entry count.
    // leaderboard_mode comes from the settings' time period, independent of the type.
    private fun defaultIteractionTrackingAttributes(
        type: LeaderboardType,
        channelId: String,
        settings: ChannelLeaderboardSettings,
        leaderboards: ChannelLeaderboards?
    ): Array<Pair<String, Any?>> = arrayOf(
        "channel_id" to channelId,
        "leaderboard_mode" to settings.timePeriod.trackingName,
        "leaderboard_size" to leaderboards?.getLeaderboardByType(type)?.ranking?.size,
        "leaderboard_session_id" to leaderboardSessionId
    )

    // These strings are the event, action, page and element names sent to the trackers, so
    // changing one changes what the analytics receive.
    companion object {
        // Events
        private const val COMMERCE_LEADERBOARD_INTERACTION = "commerce_leaderboard_interaction"
        private const val COMMERCE_LEADERBOARD_LOAD = "commerce_leaderboard_load"

        // Actions
        private const val LEADERBOARD_EXPAND = "leaderboard_expand"
        private const val LEADERBOARD_COLLAPSE = "leaderboard_collapse"
        private const val LEADERBOARD_SWITCH = "leaderboard_switch"
        private const val LEADERBOARD_SWIPE = "leaderboard_swipe"
        private const val LEADERBOARD_USER_SELECT = "leaderboard_user_select"

        // Pages / actions / elements
        private const val PAGE_LEADERBOARD = "leaderboard"
        private const val GIFT_LEADERBOARD = "gift_leaderboard"
        private const val GIFT_TO_BE_ONE = "gift_to_be_one"
        private const val GIFT_A_SUBSCRIPTION = "gift_a_subscription"
        private const val BITS_LEADERBOARD = "bits_leaderboard"
        private const val CHEER_TO_BE_ONE = "cheer_to_be_one"
        private const val SEND_A_CHEER = "send_a_cheer"
    }
}
