package tv.twitch.android.shared.socialmedia.network

import javax.inject.Inject
import tv.twitch.android.models.profile.SocialMediaLink
import tv.twitch.android.models.profile.SocialMediaLinkType
import tv.twitch.gql.fragment.SocialMediasFragment

class SocialLinkResponseParser @Inject constructor() {

    /**
     * A null fragment or list gives no links. The site comes from the link's name (matched to
     * [SocialMediaLinkType.mediaName], ignoring case); an unnamed or unknown site is Unknown.
     */
    fun parseSocialLinks(fragment: SocialMediasFragment?): List<SocialMediaLink> {
        return fragment?.socialMedias.orEmpty().map { socialMedia ->
            SocialMediaLink(
                id = socialMedia.id,
                type = parseLinkType(socialMedia.name),
                text = socialMedia.title,
                url = socialMedia.url
            )
        }
    }

    private fun parseLinkType(name: String?): SocialMediaLinkType {
        return SocialMediaLinkType.values().firstOrNull { it.mediaName.equals(name, ignoreCase = true) }
            ?: SocialMediaLinkType.Unknown
    }
}
