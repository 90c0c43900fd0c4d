/*
 * Models a social-link call's outcome as either the resulting list of links or a failure wrapping
 * a single error code.
 */
package tv.twitch.android.shared.socialmedia.pub

import tv.twitch.android.models.profile.SocialMediaLink

sealed class SocialLinkResponse {
    data class Success(val socialMediaLinks: List<SocialMediaLink>) : SocialLinkResponse()

    sealed class SocialLinkErrorCode {
        object InvalidUrl : SocialLinkErrorCode()
        object FailedTitleModeration : SocialLinkErrorCode()
        object TitleTooLong : SocialLinkErrorCode()
        object TooMany : SocialLinkErrorCode()
        object NotFound : SocialLinkErrorCode()
        object NoLinksFound : SocialLinkErrorCode()

        data class Unknown(override val errorString: String) : SocialLinkErrorCode()

        /**
         * Named codes report their class simple name, such as "TooMany"; Unknown overrides this
         * with the string it was built with.
         */
        open val errorString : String
            get() = javaClass.simpleName
    }

    data class Failure(val errorCode: SocialLinkErrorCode) : SocialLinkResponse()
}
