/*
 * Resolves a stream key response either from the live eligibility GraphQL query or, in debug mode,
 * from a chosen debug state. The debug path can still reach the live query through DEFAULT, and
 * otherwise returns fixed responses without any network call. The StreamKeyResponseMapper does all
 * conversion from query data.
 */
package tv.twitch.android.api.broadcast

import io.reactivex.Single
import tv.twitch.android.api.parsers.StreamKeyResponseMapper
import tv.twitch.android.app.broadcast.DebugBroadcastEligibilityState
import tv.twitch.android.app.broadcast.StreamKeyApi
import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.gql.CurrentUserBroadcastEligibilityQuery
import javax.inject.Inject

class StreamKeyApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val streamKeyResponseMapper: StreamKeyResponseMapper
) : StreamKeyApi {

    override fun fetchStreamKey(isDebug: Boolean, debugBroadcastEligibilityState: DebugBroadcastEligibilityState): Single<StreamKeyResponse> {
        // When isDebug is false, debugBroadcastEligibilityState is ignored entirely.
        return if (isDebug) {
            fetchDebugStreamKey(debugBroadcastEligibilityState)
        } else {
            fetchProductionStreamKey()
        }
    }

    private fun fetchProductionStreamKey(): Single<StreamKeyResponse> {
        // The mapper converts CurrentUserBroadcastEligibilityQuery data into a StreamKeyResponse,
        // and true is passed as the third argument to singleForQuery.
        return gqlService.singleForQuery(
            CurrentUserBroadcastEligibilityQuery(),
            { streamKeyResponseMapper.mapToStreamKeyResponse(it) },
            true,
        )
    }

    /**
     * The when covers every enum value, so adding a DebugBroadcastEligibilityState constant
     * requires a new branch here.
     */
    private fun fetchDebugStreamKey(state: DebugBroadcastEligibilityState): Single<StreamKeyResponse> = when (state) {
        DebugBroadcastEligibilityState.DEFAULT -> fetchProductionStreamKey()
        DebugBroadcastEligibilityState.ELIGIBLE_TO_STREAM -> Single.just(StreamKeyResponse.StreamKey())
        // Uses the default eligibility error from StreamKeyResponse instead of a specific
        // StreamKeyErrorType.
        DebugBroadcastEligibilityState.UNABLE_TO_STREAM -> Single.just(StreamKeyResponse.defaultEligibilityError())
        DebugBroadcastEligibilityState.TWO_FACTOR_REQUIRED -> Single.just(StreamKeyResponse.StreamKeyError(StreamKeyErrorType.TwoFactorDisabled))
    }
}
