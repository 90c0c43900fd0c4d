/*
 * Converts the create-bookmark mutation result into a response carrying only an error code,
 * translating the generated enum into the model's own enum. The code is null whenever the result,
 * its error, or the error's code is absent.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.CreateVideoBookmarkResponse
import tv.twitch.gql.CreateVideoBookmarkMutation
import tv.twitch.gql.type.CreateVideoBookmarkErrorCode

class CreateVideoBookmarkResponseParser @Inject constructor() {

    fun parseCreateVideoBookmarkResponse(data: CreateVideoBookmarkMutation.Data): CreateVideoBookmarkResponse {
        return CreateVideoBookmarkResponse(
            errorCode = parseCreateVideoBookmarkErrorCode(data.createVideoBookmark?.error?.code)
        )
    }

    private fun parseCreateVideoBookmarkErrorCode(code: CreateVideoBookmarkErrorCode?): CreateVideoBookmarkResponse.ErrorCode? {
        // The when is used as an expression over the generated enum plus null, so it must stay
        // exhaustive. A new entry in that enum stops compilation until it is mapped here.
        return when (code) {
            CreateVideoBookmarkErrorCode.BROADCASTER_NOT_LIVE -> CreateVideoBookmarkResponse.ErrorCode.BROADCASTER_NOT_LIVE
            CreateVideoBookmarkErrorCode.ARCHIVES_DISABLED -> CreateVideoBookmarkResponse.ErrorCode.ARCHIVES_DISABLED
            CreateVideoBookmarkErrorCode.BROADCAST_FORMAT_INVALID_RERUN -> CreateVideoBookmarkResponse.ErrorCode.BROADCAST_FORMAT_INVALID_RERUN
            CreateVideoBookmarkErrorCode.BROADCAST_FORMAT_INVALID_PREMIERE -> CreateVideoBookmarkResponse.ErrorCode.BROADCAST_FORMAT_INVALID_PREMIERE
            CreateVideoBookmarkErrorCode.VOD_NOT_READY -> CreateVideoBookmarkResponse.ErrorCode.VOD_NOT_READY
            CreateVideoBookmarkErrorCode.INTERNAL_SERVER_ERROR -> CreateVideoBookmarkResponse.ErrorCode.INTERNAL_SERVER_ERROR
            CreateVideoBookmarkErrorCode.USER_UNAUTHORIZED -> CreateVideoBookmarkResponse.ErrorCode.USER_UNAUTHORIZED
            CreateVideoBookmarkErrorCode.MAX_DESCRIPTION_LENGTH_EXCEEDED -> CreateVideoBookmarkResponse.ErrorCode.MAX_DESCRIPTION_LENGTH_EXCEEDED
            // UNKNOWN__ is the value the generated enum uses for codes the client does not
            // recognise.
            CreateVideoBookmarkErrorCode.UNKNOWN__ -> CreateVideoBookmarkResponse.ErrorCode.UNKNOWN
            // Null passes through unchanged, so "no error reported" stays distinct from "unknown
            // error".
            null -> null
        }
    }
}
