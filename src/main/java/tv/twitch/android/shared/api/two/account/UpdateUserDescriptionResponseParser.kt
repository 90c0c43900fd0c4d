/*
 * Turns the description update's payload into either Failure with a mapped error code or Success
 * with the updated user model, which CoreUserModelParser builds from the returned user fragment.
 */
package tv.twitch.android.shared.api.two.account

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreUserModelParser
import tv.twitch.android.shared.api.pub.settings.UpdateUserDescriptionResponse
import tv.twitch.android.shared.api.pub.settings.UpdateUserDescriptionResponse.UpdateUserDescriptionErrorCode
import tv.twitch.gql.UpdateUserDescriptionMutation
import tv.twitch.gql.type.UpdateUserErrorCode

class UpdateUserDescriptionResponseParser @Inject constructor(
    private val userModelParser: CoreUserModelParser
) {

    /**
     * An error code wins over a returned user; with neither, the update failed for an unknown
     * reason.
     */
    fun parseUpdateUserDescriptionResponse(data: UpdateUserDescriptionMutation.Data): UpdateUserDescriptionResponse {
        // The return inside let leaves the function, so a present code skips the user check below.
        data.updateUser?.error?.code?.let { code ->
            return UpdateUserDescriptionResponse.Failure(
                when (code) {
                    // Only moderation and length failures have their own cases; other codes keep
                    // their raw server text in Unknown.
                    UpdateUserErrorCode.DESCRIPTION_FAILED_MODERATION -> UpdateUserDescriptionErrorCode.DescriptionFailedModeration
                    UpdateUserErrorCode.DESCRIPTION_TOO_LONG -> UpdateUserDescriptionErrorCode.DescriptionTooLong
                    else -> UpdateUserDescriptionErrorCode.Unknown(code.rawValue)
                }
            )
        }
        return data.updateUser?.user?.currentUserModelFragment?.let {
            UpdateUserDescriptionResponse.Success(userModelParser.fromCurrentUserModelFragment(it))
        } ?: UpdateUserDescriptionResponse.Failure(UpdateUserDescriptionErrorCode.Unknown(null))
    }
}
