/*
 * Declares asynchronous operations to list, create, delete and update a user's social links, each
 * emitting a single SocialLinkResponse.
 */
package tv.twitch.android.shared.socialmedia.pub

import io.reactivex.Single

interface SocialLinksApi {

    fun getSocialLinks(userId: String): Single<SocialLinkResponse>

    fun createSocialLink(
        userId: String,
        linkType: String,
        url: String
    ):Single<SocialLinkResponse>

    fun deleteSocialLink(userId: String, linkId: String): Single<SocialLinkResponse>

    /**
     * Title, url and position are each optional and default to null.
     */
    fun updateSocialLink(
        userId: String,
        linkId: String,
        title: String? = null,
        url: String? = null,
        position: Int? = null
    ): Single<SocialLinkResponse>
}
