/*
 * Maps the broadcast eligibility query to a stream key result. It returns the key when the
 * response holds one, a typed error when it holds a stream key error, and the default eligibility
 * error when neither is present.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.gql.CurrentUserBroadcastEligibilityQuery

class StreamKeyResponseMapper @Inject constructor() {
    fun mapToStreamKeyResponse(data: CurrentUserBroadcastEligibilityQuery.Data): StreamKeyResponse {
        val streamKeyFromResponse =
            data.currentUser?.channel?.videoStreamSettings?.streamKey
        val streamKey = streamKeyFromResponse?.onStreamKey
        val streamKeyError = streamKeyFromResponse?.onStreamKeyError

        // The key case is checked first, so it wins if both fragments are present.
        return when {
            streamKey != null -> StreamKeyResponse.StreamKey(streamKey.value)
            streamKeyError != null -> StreamKeyResponse.StreamKeyError(getErrorType(streamKeyError))
            else -> StreamKeyResponse.defaultEligibilityError()
        }
    }

    /**
     * Only the code two_factor_disabled gets its own type. Any other code becomes Generic,
     * carrying the server's code, message and links.
     */
    private fun getErrorType(error: CurrentUserBroadcastEligibilityQuery.OnStreamKeyError): StreamKeyErrorType {
        return if (error.code == "two_factor_disabled") StreamKeyErrorType.TwoFactorDisabled else
            StreamKeyErrorType.Generic(
                error.code,
                error.message,
                error.links
            )
    }
}
