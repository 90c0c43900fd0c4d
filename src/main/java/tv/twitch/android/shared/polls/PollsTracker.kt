/*
 * Sends poll analytics events through the analytics tracker. Each event is a map of string keys to
 * values, and each map carries the current user's id. Impressions record the poll's total
 * responses, its per-vote bits and channel points costs, and its remaining time. Interactions
 * record the action and its source, plus optional poll, bits and channel points fields. When an
 * interaction carries a channel points amount, a separate spend event is sent while the
 * interaction map is still being built, so the spend is tracked before the interaction.
 */
package tv.twitch.android.shared.polls

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.chat.polls.PollsUtil
import tv.twitch.android.shared.polls.pub.PollModel

class PollsTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val twitchAccountManager: TwitchAccountManager,
) {

    /**
     * Tracks when a poll is viewed.
     */
    fun viewPoll(pollModel: PollModel, channelId: Int) {
        analyticsTracker.trackEvent(
            "polls_client_impression",
            mutableMapOf<String, Any?>().apply {
                put("user_id", twitchAccountManager.getUserId())
                put("channel_id", channelId)
                put("poll_id", pollModel.id)
                put("total_responses", pollModel.votes.total)
                put("bits_per_vote", pollModel.settings.bitsVoteSettings.cost)
                put("channel_points_per_vote", pollModel.settings.channelPointsVoteSettings.cost)
                val remainingDurationMS = PollsUtil.getRemainingDurationMS(pollModel)
                // toSeconds truncates, so 90,500 ms remaining is reported as 90 seconds.
                put("poll_duration_seconds_remaining", TimeUnit.MILLISECONDS.toSeconds(remainingDurationMS))
            },
        )
    }

    /**
     * Tracks any user interaction with a poll.
     */
    fun interactWithPoll(
        channelId: Int?,
        action: PollAction,
        actionSource: PollActionSource,
        pollModel: PollModel? = null,
        bitsSpent: Int? = null,
        channelPointsSpent: Int? = null
    ) {
        analyticsTracker.trackEvent(
            "polls_client_interaction",
            mutableMapOf<String, Any?>().apply {
                put("user_id", twitchAccountManager.getUserId())
                // channel_id is always put, even when null. The optional arguments below add their
                // keys only when they are non-null, so a missing poll, bits or points value leaves
                // that key out of the map.
                put("channel_id", channelId)
                pollModel?.let {
                    put(
                        key = "poll_id",
                        value = it.id
                    )
                }
                bitsSpent?.let {
                    put(
                        key = "bits_spent",
                        value = it
                    )
                }
                channelPointsSpent?.let {
                    put(
                        key = "channel_points_spent",
                        value = it
                    )
                    // This call runs inside the apply block, before the outer trackEvent receives
                    // its map. A null pollModel still sends the spend event, just without the
                    // channel and reward keys.
                    spendPoints(
                        channelInfo = pollModel?.channelInfo,
                        pollModel = pollModel,
                        points = it
                    )
                }
                put("action", action.type)
                put("action_source", actionSource.type)
            },
        )
    }

    /**
     * The poll id is reported as reward_id, and reward_type is fixed to "poll". Channel id and
     * login come from the poll's channel info when it is present.
     */
    private fun spendPoints(channelInfo: ChannelInfo?, pollModel: PollModel?, points: Int) {
        analyticsTracker.trackEvent(
            "channel_points_client_spend_points",
            mutableMapOf<String, Any?>().apply {
                put("user_id", twitchAccountManager.getUserId())
                put("login", twitchAccountManager.getUsername())
                channelInfo?.let {
                    put("channel_id", it.id)
                    put("channel_login", it.name)
                }
                put("points_spent", points)
                pollModel?.let {
                    put(
                        key = "reward_id",
                        value = it.id
                    )
                }
                put("reward_type", "poll")
            }
        )
    }

    /**
     * Each object's type string is the value written under the "action" key. PollActionSource's
     * strings go under "action_source".
     */
    sealed class PollAction(val type: String) {
        object Vote : PollAction("vote")
        object Expand : PollAction("expand")
        object Collapse : PollAction("collapse")
    }

    sealed class PollActionSource(val type: String) {
        object ChatCommand : PollActionSource("chat_command")
        object PollInput : PollActionSource("poll_input")
    }

    companion object
}
