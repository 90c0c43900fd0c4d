/*
 * Models the result of a display name update: success carries the updated user model and a
 * language tag, and failure carries one of several sealed error codes.
 */
package tv.twitch.android.shared.api.pub.settings

import tv.twitch.android.models.UserModel

sealed class UpdateUserDisplayNameResponse {
    /**
     * preferredLanguageTag is private, so callers can't read it directly, but it still counts in
     * equals, hashCode and toString.
     */
    data class Success(val userModel: UserModel, private val preferredLanguageTag: LanguageTag) :
        UpdateUserDisplayNameResponse()
    data class Failure(val errorCode: UpdateUserDisplayNameErrorCode) : UpdateUserDisplayNameResponse()

    sealed class UpdateUserDisplayNameErrorCode {
        /**
         * Each object code returns its class simple name, such as DisplayNameTooShort, while
         * Unknown returns the string it was given, possibly null.
         */
        open fun getErrorString(): String? = this.javaClass.simpleName

        object DisplayNameNotAvailable : UpdateUserDisplayNameErrorCode()
        object DisplayNameTooShort : UpdateUserDisplayNameErrorCode()
        object DisplayNameTooLong : UpdateUserDisplayNameErrorCode()
        object InvalidCharsInDisplayName : UpdateUserDisplayNameErrorCode()
        object DisplayNameChangeAgain : UpdateUserDisplayNameErrorCode()
        object DisplayNameOnlyCap : UpdateUserDisplayNameErrorCode()
        data class Unknown(private val errorString: String?) : UpdateUserDisplayNameErrorCode() {
            override fun getErrorString(): String? = errorString
        }
    }
}
