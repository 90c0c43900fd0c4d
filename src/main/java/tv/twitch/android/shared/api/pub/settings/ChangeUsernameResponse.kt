/*
 * Models the outcome of a username change as either the updated user model or a failure carrying a
 * typed error code. Every error code is a singleton object except Unknown, which keeps an
 * arbitrary error string.
 */
package tv.twitch.android.shared.api.pub.settings

import tv.twitch.android.models.UserModel

sealed class ChangeUsernameResponse {
    sealed class ChangeUsernameErrorCode {
        /**
         * The default is the runtime class's simple name, so LoginTooShort reports
         * "LoginTooShort". The property is nullable so that Unknown can carry null.
         */
        open val errorString: String?
            get() = this.javaClass.simpleName

        object ReauthNeeded : ChangeUsernameErrorCode()
        object LoginChangeCooldown : ChangeUsernameErrorCode()
        object LoginUnavailable : ChangeUsernameErrorCode()
        object LoginTooShort : ChangeUsernameErrorCode()
        object LoginTooLong : ChangeUsernameErrorCode()
        object LoginContainsInvalidCharacters : ChangeUsernameErrorCode()
        object LoginChangeEmailVerified : ChangeUsernameErrorCode()
        /**
         * Replaces the class-name default with the string it was built with, which may be null.
         */
        data class Unknown(override val errorString: String?) : ChangeUsernameErrorCode()
    }

    data class Failure(val changeUsernameErrorCode: ChangeUsernameErrorCode) :
        ChangeUsernameResponse()

    data class Success(val userModel: UserModel) : ChangeUsernameResponse()
}
