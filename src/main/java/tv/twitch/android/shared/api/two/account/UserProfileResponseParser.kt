package tv.twitch.android.shared.api.two.account

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreUserModelParser
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.shared.api.pub.settings.GetUserProfileResponse
import tv.twitch.gql.GetUserProfileQuery
import tv.twitch.gql.type.HeroPreset as GqlHeroPreset

class UserProfileResponseParser @Inject constructor(
    private val userModelParser: CoreUserModelParser
) {

    /**
     * Null when the user is missing, which fails the request. PRESET_2 is the custom banner
     * image, any other preset the creator's colour. The colour comes as RGB hex digits without a
     * "#" (e.g. "9146FF") and is read as an opaque colour; anything else gives no colour.
     */
    fun parseUserProfileResponse(data: GetUserProfileQuery.Data): GetUserProfileResponse? {
        val user = data.user ?: return null
        val heroPreset = when (user.channel?.home?.preferences?.heroPreset) {
            GqlHeroPreset.PRESET_2 -> HeroPreset.CustomBannerImage
            else -> HeroPreset.CreatorColour
        }
        return GetUserProfileResponse(
            userModel = userModelParser.fromCurrentUserModelFragment(user.currentUserModelFragment),
            heroPreset = heroPreset,
            creatorColorInt = user.primaryColorHex?.let { parseRgbHex(it) }
        )
    }

    private fun parseRgbHex(hex: String): Int? {
        val digits = hex.removePrefix("#")
        if (digits.length != 6) return null
        val rgb = digits.toLongOrNull(16) ?: return null
        return (0xFF000000L or rgb).toInt()
    }
}
