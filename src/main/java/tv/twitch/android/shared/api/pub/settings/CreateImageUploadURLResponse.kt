/*
 * Models the result of requesting an image upload URL: either success with an upload ID and URL,
 * or failure with a typed error code.
 */
package tv.twitch.android.shared.api.pub.settings

sealed class CreateImageUploadURLResponse {
    sealed class CreateImageUploadURLErrorCode {
        /**
         * Defaults to the simple class name, so AuthFailure yields "AuthFailure". Unlike the
         * username error string this one is non-null, and only Unknown overrides it.
         */
        open val errorString: String
            get() = this.javaClass.simpleName

        object AuthFailure : CreateImageUploadURLErrorCode()
        object UserNotFound : CreateImageUploadURLErrorCode()
        object UploadIDNotFound : CreateImageUploadURLErrorCode()
        object UploadURLNotFound : CreateImageUploadURLErrorCode()
        object ResponseNotFound : CreateImageUploadURLErrorCode()
        data class Unknown(override val errorString: String) : CreateImageUploadURLErrorCode()
    }

    /**
     * uploadID is private, so outside code can read only uploadURL. The data class still uses
     * uploadID in equals, hashCode and toString.
     */
    data class Success(private val uploadID: String, val uploadURL: String) : CreateImageUploadURLResponse()
    data class Failure(val errorCode: CreateImageUploadURLErrorCode) : CreateImageUploadURLResponse()
}
