/*
 * Turns the display name update's payload into either Failure with a mapped error code or Success
 * with the user model from CoreUserModelParser and the preferred language tag mapped by fromGql.
 */
package tv.twitch.android.shared.api.two.account

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreUserModelParser
import tv.twitch.android.shared.api.pub.settings.LanguageTag
import tv.twitch.android.shared.api.pub.settings.UpdateUserDisplayNameResponse
import tv.twitch.android.shared.api.pub.settings.UpdateUserDisplayNameResponse.UpdateUserDisplayNameErrorCode
import tv.twitch.android.shared.api.two.util.fromGql
import tv.twitch.gql.UpdateUserDisplayNameMutation
import tv.twitch.gql.type.UpdateUserErrorCode

class UpdateUserDisplayNameResponseParser @Inject constructor(
    private val userModelParser: CoreUserModelParser
) {

    /**
     * An error code wins over a returned user; with neither, the update failed for an unknown
     * reason. A user without a preferred language gets UNKNOWN__.
     */
    fun parseUpdateUserDisplayNameResponse(data: UpdateUserDisplayNameMutation.Data): UpdateUserDisplayNameResponse {
        // The return inside let ends the function, so the user is read only when no code came
        // back.
        data.updateUser?.error?.code?.let { code ->
            return UpdateUserDisplayNameResponse.Failure(
                when (code) {
                    // Six display name codes have their own cases; any other code, including
                    // unknown ones, keeps its raw server text in Unknown.
                    UpdateUserErrorCode.DISPLAY_NAME_NOT_AVAILABLE -> UpdateUserDisplayNameErrorCode.DisplayNameNotAvailable
                    UpdateUserErrorCode.DISPLAY_NAME_TOO_SHORT -> UpdateUserDisplayNameErrorCode.DisplayNameTooShort
                    UpdateUserErrorCode.DISPLAY_NAME_TOO_LONG -> UpdateUserDisplayNameErrorCode.DisplayNameTooLong
                    UpdateUserErrorCode.INVALID_CHARS_IN_DISPLAY_NAME -> UpdateUserDisplayNameErrorCode.InvalidCharsInDisplayName
                    UpdateUserErrorCode.DISPLAY_NAME_CHANGE_AGAIN -> UpdateUserDisplayNameErrorCode.DisplayNameChangeAgain
                    UpdateUserErrorCode.DISPLAY_NAME_ONLY_CAP -> UpdateUserDisplayNameErrorCode.DisplayNameOnlyCap
                    else -> UpdateUserDisplayNameErrorCode.Unknown(code.rawValue)
                }
            )
        }
        // The user model and the language come from the same returned user; missing settings count
        // as no preferred language.
        return data.updateUser?.user?.let { user ->
            UpdateUserDisplayNameResponse.Success(
                userModelParser.fromCurrentUserModelFragment(user.currentUserModelFragment),
                user.settings?.preferredLanguageTag?.fromGql() ?: LanguageTag.UNKNOWN__
            )
        } ?: UpdateUserDisplayNameResponse.Failure(UpdateUserDisplayNameErrorCode.Unknown(null))
    }
}
