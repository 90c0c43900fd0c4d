/*
 * Reads and changes a user's unban requests for a channel over GraphQL. The two queries pass the
 * response straight to UnbanRequestParser and are sent with networkFirst = true. The three
 * mutations build their result inline and treat a reply without an error code as success. Cancel
 * and acknowledge share UnbanRequestParser.mapErrorCode, while creation uses the local
 * mapCreateError.
 */
package tv.twitch.android.api.chat

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.UnbanRequestParser
import tv.twitch.android.models.unbanrequests.ApprovedUnbanRequest
import tv.twitch.android.models.unbanrequests.UnbanRequest
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.chat.UnbanRequestApi
import tv.twitch.android.provider.chat.model.CreateUnbanRequestError
import tv.twitch.android.provider.chat.model.CreateUnbanRequestResponse
import tv.twitch.android.provider.chat.model.ModifyUnbanRequestStatus
import tv.twitch.android.util.Optional
import tv.twitch.gql.AcknowledgeUnbanRequestMutation
import tv.twitch.gql.CancelUnbanRequestMutation
import tv.twitch.gql.CreateUnbanRequestMutation
import tv.twitch.gql.LastApprovedUnbanRequestQuery
import tv.twitch.gql.LastUnbanRequestQuery
import tv.twitch.gql.type.AcknowledgeUnbanRequestInput
import tv.twitch.gql.type.CancelUnbanRequestInput
import tv.twitch.gql.type.CreateUnbanRequestErrorCode
import tv.twitch.gql.type.CreateUnbanRequestInput

class UnbanRequestApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val unbanRequestParser: UnbanRequestParser
) : UnbanRequestApi {

    /**
     * The parser is passed by method reference, so it alone decides when the returned Optional is
     * empty.
     */
    override fun getUsersLastUnbanRequest(userId: String, channelId: String): Single<Optional<UnbanRequest>> =
        graphQlService.singleForQuery(
            LastUnbanRequestQuery(channel = channelId, user = userId),
            unbanRequestParser::parseUnbanRequestResponse,
            networkFirst = true
        )

    override fun checkForApprovedUnbanRequest(channelId: String): Single<Optional<ApprovedUnbanRequest>> =
        graphQlService.singleForQuery(
            LastApprovedUnbanRequestQuery(channel = channelId),
            unbanRequestParser::parseApprovedUnbanRequest,
            networkFirst = true
        )

    /**
     * SUCCESS unless the server answers with an error code.
     */
    override fun cancelUnbanRequest(requestId: String): Single<ModifyUnbanRequestStatus> =
        graphQlService.singleForMutation(
            CancelUnbanRequestMutation(CancelUnbanRequestInput(id = requestId)),
            { data ->
                data.cancelUnbanRequest?.error?.code?.let { unbanRequestParser.mapErrorCode(it) }
                    ?: ModifyUnbanRequestStatus.SUCCESS
            }
        )

    /**
     * Same shape as cancelUnbanRequest: only an error code in the reply turns the result away from
     * SUCCESS.
     */
    override fun acknowledgeUnbanRequest(requestId: String): Single<ModifyUnbanRequestStatus> =
        graphQlService.singleForMutation(
            AcknowledgeUnbanRequestMutation(AcknowledgeUnbanRequestInput(id = requestId)),
            { data ->
                data.acknowledgeUnbanRequest?.error?.code?.let { unbanRequestParser.mapErrorCode(it) }
                    ?: ModifyUnbanRequestStatus.SUCCESS
            }
        )

    /**
     * Success carries the new request's id; an error code, or no request at all, is an error.
     */
    override fun submitUnbanRequest(channelId: String, text: String): Single<CreateUnbanRequestResponse> =
        graphQlService.singleForMutation(
            CreateUnbanRequestMutation(CreateUnbanRequestInput(channelID = channelId, requesterMessage = text)),
            { data ->
                val payload = data.createUnbanRequest
                // Both values are read through nullable links, so a null payload yields a null id
                // and a null code.
                val requestId = payload?.unbanRequest?.id
                val errorCode = payload?.error?.code
                // Success needs both no error code and an id; e.g. no code and no id becomes
                // Error(UNKNOWN), since mapCreateError turns a null code into UNKNOWN.
                if (errorCode == null && requestId != null) {
                    CreateUnbanRequestResponse.Success(requestId)
                } else {
                    CreateUnbanRequestResponse.Error(mapCreateError(errorCode))
                }
            }
        )

    /**
     * TOO_SOON_SINCE_BAN and UNBAN_REQUESTS_DISABLED map to differently named local entries; a
     * null code or any code not listed becomes UNKNOWN.
     */
    private fun mapCreateError(code: CreateUnbanRequestErrorCode?) = when (code) {
        CreateUnbanRequestErrorCode.ALREADY_CREATED -> CreateUnbanRequestError.ALREADY_CREATED
        CreateUnbanRequestErrorCode.NOT_BANNED -> CreateUnbanRequestError.NOT_BANNED
        CreateUnbanRequestErrorCode.TOO_SOON_SINCE_BAN -> CreateUnbanRequestError.TOO_SOON
        CreateUnbanRequestErrorCode.UNBAN_REQUESTS_DISABLED -> CreateUnbanRequestError.UNBAN_DISABLED
        else -> CreateUnbanRequestError.UNKNOWN
    }
}
