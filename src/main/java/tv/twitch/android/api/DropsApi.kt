/*
 * Wraps three drop-related GraphQL operations behind one injected singleton: two queries, one for
 * a channel's available drops and one for a drop instance's eligibility, and one mutation that
 * claims a drop's rewards. Each public call builds its operation, hands it to GraphQlService
 * together with a translate method, and returns the resulting Single. The translate methods each
 * pull one top-level field out of the response data, report a missing field through
 * ThrowableUtil.throwInDebug, and still return the field, null included. They are internal and
 * marked VisibleForTesting so tests can call them directly.
 */
package tv.twitch.android.api

import androidx.annotation.VisibleForTesting
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.util.ThrowableUtil
import tv.twitch.gql.ChannelAvailableDropsQuery
import tv.twitch.gql.ClaimDropRewardsMutation
import tv.twitch.gql.DropEligibilityQuery

@Singleton
class DropsApi @Inject constructor(
    private val graphQlService: GraphQlService
) {

    /**
     * The Int channel id is sent as its decimal string, so 1234 becomes "1234".
     */
    fun getAvailableDropsInChannel(channelId: Int): Single<ChannelAvailableDropsQuery.Channel> {
        return graphQlService.singleForQuery(
            ChannelAvailableDropsQuery(channelId.toString()),
            this::translateChannelAvailableDropsResponse,
            true
        )
    }

    fun getDropEligibility(dropInstanceId: String): Single<DropEligibilityQuery.DropEligibility> {
        return graphQlService.singleForQuery(
            DropEligibilityQuery(dropInstanceId),
            this::translateDropEligibilityResponse,
            true
        )
    }

    fun claimDrop(dropInstanceId: String): Single<ClaimDropRewardsMutation.ClaimDropRewards> {
        return graphQlService.singleForMutation(
            ClaimDropRewardsMutation(dropInstanceId),
            this::translateClaimDropResponse
        )
    }

    @VisibleForTesting
    internal fun translateChannelAvailableDropsResponse(data: ChannelAvailableDropsQuery.Data): ChannelAvailableDropsQuery.Channel? {
        // also returns data.channel unchanged and its block only inspects the value, so the result
        // is null whenever the field is missing from the response.
        return data.channel
            .also {
                if (it == null) {
                    ThrowableUtil.throwInDebug(IllegalStateException("GraphQL bad response"), "channel data is missing in response")
                }
            }
    }

    @VisibleForTesting
    internal fun translateDropEligibilityResponse(data: DropEligibilityQuery.Data): DropEligibilityQuery.DropEligibility? {
        return data.dropEligibility
            .also {
                if (it == null) {
                    ThrowableUtil.throwInDebug(IllegalStateException("GraphQL bad response"), "drop eligibility data is missing in response")
                }
            }
    }

    @VisibleForTesting
    internal fun translateClaimDropResponse(data: ClaimDropRewardsMutation.Data): ClaimDropRewardsMutation.ClaimDropRewards? {
        return data.claimDropRewards
            .also {
                if (it == null) {
                    ThrowableUtil.throwInDebug(IllegalStateException("GraphQL bad response"), "claim drop rewards data is missing in response")
                }
            }
    }
}
