/*
 * Models the result of a description update: success carries the updated user model, and failure
 * carries a sealed error code.
 */
package tv.twitch.android.shared.api.pub.settings

import tv.twitch.android.models.UserModel

sealed class UpdateUserDescriptionResponse {
    data class Success(val userModel: UserModel) : UpdateUserDescriptionResponse()
    data class Failure(val errorCode: UpdateUserDescriptionErrorCode) : UpdateUserDescriptionResponse()

    sealed class UpdateUserDescriptionErrorCode {
        /**
         * Object codes return their own class simple name, e.g. DescriptionTooLong, while Unknown
         * returns the raw string it was built with, which may be null.
         */
        open fun getErrorString(): String? = this.javaClass.simpleName

        object DescriptionFailedModeration : UpdateUserDescriptionErrorCode()
        object DescriptionTooLong : UpdateUserDescriptionErrorCode()
        data class Unknown(private val errorString: String?) : UpdateUserDescriptionErrorCode() {
            override fun getErrorString(): String? = errorString
        }
    }
}
