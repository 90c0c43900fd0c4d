/*
 * Turns the unacknowledged-subscriptions query result into a response model. The public method
 * drops null list entries and entries whose channel or channel id is missing. It maps each
 * remaining event field by field and translates the schema status enum into the model's State. End
 * dates go through the injected CoreDateUtil. A missing user or list gives an empty response
 * rather than a null one.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.shared.subscriptions.pub.models.UnacknowledgedSubscriptionEvent
import tv.twitch.android.shared.subscriptions.pub.models.UnacknowledgedSubscriptionsResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.UnacknowledgedSubscriptionsQuery
import tv.twitch.gql.type.UnacknowledgedSubscriptionEventState

class UnacknowledgedSubscriptionsParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil,
) {
    /**
     * A null user or null event list gives an empty list. Nulls are removed before mapping, and
     * events the per-event parser rejects are dropped too, so three entries, one null and one
     * without a channel, yield one event.
     */
    fun parseUnacknowledgedSubscriptionResponse(data: UnacknowledgedSubscriptionsQuery.Data): UnacknowledgedSubscriptionsResponse {
        val events = data.user?.unacknowledgedSubscriptionEvents?.filterNotNull()?.mapNotNull {
            parseUnacknowledgedSubscriptionEvent(it)
        } ?: emptyList()

        return UnacknowledgedSubscriptionsResponse(events)
    }

    private fun parseUnacknowledgedSubscriptionEvent(
        event: UnacknowledgedSubscriptionsQuery.UnacknowledgedSubscriptionEvent
    ): UnacknowledgedSubscriptionEvent? {
        // Returns null when the channel or its id is missing, and the caller's mapNotNull then
        // discards the event. A missing endDate stays null instead of being parsed.
        return event.channel?.id?.let { channelId ->
            UnacknowledgedSubscriptionEvent(
                channelId = channelId,
                channelName = event.channel.displayName,
                channelLogin = event.channel.login,
                productId = event.externalProductID,
                subscriptionId = event.subscriptionID,
                state = parseUnacknowledgedSubscriptionStatus(event.status),
                endDate = event.endDate?.let { coreDateUtil.parseStandardizeDate(it) },
            )
        }
    }

    private fun parseUnacknowledgedSubscriptionStatus(
        state: UnacknowledgedSubscriptionEventState
    ): UnacknowledgedSubscriptionEvent.State {
        // The when has no else branch, so a new value in the schema enum makes this fail to
        // compile until it is mapped.
        return when (state) {
            UnacknowledgedSubscriptionEventState.ACTIVE -> UnacknowledgedSubscriptionEvent.State.Active
            UnacknowledgedSubscriptionEventState.WILL_NOT_RENEW -> UnacknowledgedSubscriptionEvent.State.WillNotRenew
            UnacknowledgedSubscriptionEventState.CANCELLED -> UnacknowledgedSubscriptionEvent.State.Cancelled
            UnacknowledgedSubscriptionEventState.ON_HOLD -> UnacknowledgedSubscriptionEvent.State.OnHold
            UnacknowledgedSubscriptionEventState.UNKNOWN__ -> UnacknowledgedSubscriptionEvent.State.Unknown
        }
    }
}
