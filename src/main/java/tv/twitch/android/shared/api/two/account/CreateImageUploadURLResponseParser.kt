/*
 * Turns the payloads of the profile image and profile banner upload-URL mutations into one
 * response type. Each public method unwraps its own payload and treats a missing one as
 * ResponseNotFound. It then hands the error code, upload id and upload URL to the shared parse, so
 * both mutations map errors and missing fields the same way.
 */
package tv.twitch.android.shared.api.two.account

import javax.inject.Inject
import tv.twitch.android.shared.api.pub.settings.CreateImageUploadURLResponse
import tv.twitch.android.shared.api.pub.settings.CreateImageUploadURLResponse.CreateImageUploadURLErrorCode
import tv.twitch.gql.CreateProfileBannerImageUploadURLMutation
import tv.twitch.gql.CreateProfileImageUploadURLMutation
import tv.twitch.gql.type.UserImageUploadURLErrorCode

/**
 * Reads the upload id and URL the profile and banner image mutations return.
 */
class CreateImageUploadURLResponseParser @Inject constructor() {

    fun parseCreateProfileImageUploadURLResponse(data: CreateProfileImageUploadURLMutation.Data): CreateImageUploadURLResponse {
        val payload = data.createProfileImageUploadURL
            ?: return CreateImageUploadURLResponse.Failure(CreateImageUploadURLErrorCode.ResponseNotFound)
        return parse(payload.error?.code, payload.uploadID, payload.uploadURL)
    }

    fun parseCreateProfileBannerImageUploadURLResponse(data: CreateProfileBannerImageUploadURLMutation.Data): CreateImageUploadURLResponse {
        val payload = data.createProfileBannerImageUploadURL
            ?: return CreateImageUploadURLResponse.Failure(CreateImageUploadURLErrorCode.ResponseNotFound)
        return parse(payload.error?.code, payload.uploadID, payload.uploadURL)
    }

    /**
     * An error code wins; otherwise both the upload id and the URL must be there.
     */
    private fun parse(
        errorCode: UserImageUploadURLErrorCode?,
        uploadId: String?,
        uploadUrl: String?
    ): CreateImageUploadURLResponse {
        if (errorCode != null) {
            return CreateImageUploadURLResponse.Failure(
                when (errorCode) {
                    // Only auth failure and user-not-found have their own cases; any other code,
                    // including ones this build does not know, keeps its raw server text in
                    // Unknown.
                    UserImageUploadURLErrorCode.AUTH_FAILURE -> CreateImageUploadURLErrorCode.AuthFailure
                    UserImageUploadURLErrorCode.USER_NOT_FOUND -> CreateImageUploadURLErrorCode.UserNotFound
                    else -> CreateImageUploadURLErrorCode.Unknown(errorCode.rawValue)
                }
            )
        }
        return when {
            // The id is checked before the URL, so a payload missing both reports
            // UploadIDNotFound.
            uploadId == null -> CreateImageUploadURLResponse.Failure(CreateImageUploadURLErrorCode.UploadIDNotFound)
            uploadUrl == null -> CreateImageUploadURLResponse.Failure(CreateImageUploadURLErrorCode.UploadURLNotFound)
            else -> CreateImageUploadURLResponse.Success(uploadId, uploadUrl)
        }
    }
}
