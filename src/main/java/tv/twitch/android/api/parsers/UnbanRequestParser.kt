/*
 * Converts unban-request query data into app models. parseUnbanRequestResponse builds an
 * UnbanRequest from the viewer's last request in a channel and compares its creation time with the
 * current chat ban to flag whether it still applies. parseApprovedUnbanRequest keeps the last
 * request only when it was approved. Both wrap a possibly null result in Optional, and
 * mapErrorCode and mapStatus translate schema enums into app enums.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

import tv.twitch.android.models.unbanrequests.ApprovedUnbanRequest
import tv.twitch.android.models.unbanrequests.UnbanRequest
import tv.twitch.android.models.unbanrequests.UnbanRequestStatus as TwitchUnbanRequestStatus
import tv.twitch.android.provider.chat.model.ModifyUnbanRequestStatus
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.Optional
import tv.twitch.gql.LastApprovedUnbanRequestQuery
import tv.twitch.gql.LastUnbanRequestQuery
import tv.twitch.gql.type.UnbanRequestErrorCode
import tv.twitch.gql.type.UnbanRequestStatus

class UnbanRequestParser @Inject constructor(
        private val coreDateUtil: CoreDateUtil
) {
    /**
     * Known error codes map one to one, and every other code becomes UNKNOWN, including values
     * this build does not know.
     */
    fun mapErrorCode(errorCode: UnbanRequestErrorCode) = when (errorCode) {
        UnbanRequestErrorCode.UNAUTHORIZED -> ModifyUnbanRequestStatus.UNAUTHORIZED
        UnbanRequestErrorCode.INVALID_UPDATE -> ModifyUnbanRequestStatus.INVALID_UPDATE
        UnbanRequestErrorCode.REQUEST_NOT_FOUND -> ModifyUnbanRequestStatus.REQUEST_NOT_FOUND
        else -> ModifyUnbanRequestStatus.UNKNOWN
    }

    fun parseUnbanRequestResponse(
            data: LastUnbanRequestQuery.Data
    ): Optional<UnbanRequest> {
        // Create an `UnbanRequest` model from a `LastUnbanRequest`
        return Optional.of(data.user?.channel?.self?.lastUnbanRequest?.let {
            // The creation time is parsed once, so it can be compared with the ban time and also
            // rendered as a localized string below.
            val createdAt = coreDateUtil.getStandardizeDateString(it.createdAt)

            // banCreatedAt is null when there is no current ban, which makes the request inactive.
            // For example, a ban at 10:00 with a request at 10:05 gives true, while a request at
            // 09:55 left over from an earlier ban gives false.
            val banCreatedAt = data.chatRoomBanStatus?.createdAt?.let { banDate ->
                coreDateUtil.getStandardizeDateString(banDate)
            }

            // The ban started before the last unban request was created, so the request
            // belongs to the current ban
            val isLastUnbanRequestActive = banCreatedAt?.before(createdAt) ?: false

            // The arguments are positional: id, mapped status, localized creation time, active
            // flag and resolver message. mapStatus can throw here.
            UnbanRequest(
                    it.id,
                    mapStatus(it.status),
                    coreDateUtil.getLocalizedDateAndTimeString(createdAt),
                    isLastUnbanRequestActive,
                    it.resolverMessage
            )
        })
    }

    fun parseApprovedUnbanRequest(
            data: LastApprovedUnbanRequestQuery.Data
    ): Optional<ApprovedUnbanRequest> {
        return data.user?.channel?.self?.lastUnbanRequest?.let {
            // Any status other than APPROVED, such as PENDING or DENIED, yields null, so callers
            // get the same result as when no request exists.
            if (it.status == UnbanRequestStatus.APPROVED) {
                ApprovedUnbanRequest(
                        it.id,
                        it.resolverMessage
                )
            } else {
                null
            }
        }.run { Optional.of(this) }
    }

    /**
     * Unlike mapErrorCode, an unrecognized status throws IllegalArgumentException instead of
     * falling back, and the exception propagates out of parseUnbanRequestResponse.
     */
    private fun mapStatus(status: UnbanRequestStatus) = when (status) {
        UnbanRequestStatus.APPROVED -> TwitchUnbanRequestStatus.APPROVED
        UnbanRequestStatus.DENIED -> TwitchUnbanRequestStatus.DENIED
        UnbanRequestStatus.PENDING -> TwitchUnbanRequestStatus.PENDING
        UnbanRequestStatus.ACKNOWLEDGED -> TwitchUnbanRequestStatus.ACKNOWLEDGED
        UnbanRequestStatus.CANCELED -> TwitchUnbanRequestStatus.CANCELED
        else -> throw IllegalArgumentException("Cannot parse unban request status: $status")
    }
}
