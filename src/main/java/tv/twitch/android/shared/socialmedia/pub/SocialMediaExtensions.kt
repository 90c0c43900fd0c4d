/*
 * Maps social-media values to Android resources for display: each link type to an icon drawable
 * and each social-link error code to a message string. The icon mapping has no else branch, so
 * every SocialMediaLinkType needs its own entry for the when to compile, while the error mapping
 * falls back to a generic network error.
 */
package tv.twitch.android.shared.socialmedia.pub

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringR
import tv.twitch.android.models.profile.SocialMediaLinkType

/**
 * Returns the drawable id for this type's icon; several types share one drawable.
 */
@DrawableRes
fun SocialMediaLinkType.getDrawableRes(): Int {
    return when (this) {
        SocialMediaLinkType.Amazon -> R.drawable.ic_amazon
        SocialMediaLinkType.ArtStation -> R.drawable.ic_artstation
        SocialMediaLinkType.Bandcamp -> R.drawable.ic_bandcamp
        SocialMediaLinkType.Battlenet -> R.drawable.ic_battle_net
        SocialMediaLinkType.DeviantArt -> R.drawable.ic_deviantart
        SocialMediaLinkType.Discord -> R.drawable.ic_discord
        SocialMediaLinkType.DonationAlerts -> R.drawable.ic_donationalerts
        SocialMediaLinkType.Facebook -> R.drawable.ic_facebook
        SocialMediaLinkType.Faceit -> R.drawable.ic_faceit
        SocialMediaLinkType.Fanhouse -> R.drawable.ic_fanhouse
        SocialMediaLinkType.Github -> R.drawable.ic_github
        SocialMediaLinkType.Instagram -> R.drawable.ic_instagram
        SocialMediaLinkType.KoFi -> R.drawable.ic_kofi
        SocialMediaLinkType.LinkedIn -> R.drawable.ic_linkedin
        SocialMediaLinkType.LinkTree -> R.drawable.ic_linktree
        SocialMediaLinkType.Patreon -> R.drawable.ic_patreon
        SocialMediaLinkType.PayPal -> R.drawable.ic_paypal
        SocialMediaLinkType.Pinterest -> R.drawable.ic_pinterest
        SocialMediaLinkType.Reddit -> R.drawable.ic_reddit
        SocialMediaLinkType.Roblox -> R.drawable.ic_roblox
        SocialMediaLinkType.Snapchat -> R.drawable.ic_snapchat
        SocialMediaLinkType.SoundCloud -> R.drawable.ic_soundcloud
        SocialMediaLinkType.Spotify -> R.drawable.ic_spotify
        SocialMediaLinkType.Steam -> R.drawable.ic_steam
        // Steam, SteamCommunity and SteamPowered all map to the same Steam icon.
        SocialMediaLinkType.SteamCommunity -> R.drawable.ic_steam
        SocialMediaLinkType.SteamPowered -> R.drawable.ic_steam
        SocialMediaLinkType.StreamElements -> R.drawable.ic_streamelements
        SocialMediaLinkType.StreamLabs -> R.drawable.ic_streamlabs
        SocialMediaLinkType.TikTok -> R.drawable.ic_tiktok
        SocialMediaLinkType.Tumblr -> R.drawable.ic_tumblr
        // Twitch uses the glitch logo drawable rather than an ic_twitch name.
        SocialMediaLinkType.Twitch -> R.drawable.ic_twitch_glitch_uv_alpha_only
        SocialMediaLinkType.Twitter -> R.drawable.ic_twitter
        SocialMediaLinkType.Vk -> R.drawable.ic_vkontakte
        SocialMediaLinkType.WhatsApp -> R.drawable.ic_whatsapp
        SocialMediaLinkType.XboxOne -> R.drawable.ic_xbox
        SocialMediaLinkType.YouTube -> R.drawable.ic_youtube
        // Unknown gets the plain link icon, so unrecognised links still show an icon.
        SocialMediaLinkType.Unknown -> R.drawable.ic_link
    }
}

/**
 * Returns the string id for this code's message. NoLinksFound and every Unknown code have no
 * dedicated message and reach the else branch, so they show the generic network error text.
 */
@StringRes
fun SocialLinkResponse.SocialLinkErrorCode.getStringRes(): Int {
    return when (this) {
        SocialLinkResponse.SocialLinkErrorCode.InvalidUrl -> StringR.string.edit_social_link_error_invalid_url
        SocialLinkResponse.SocialLinkErrorCode.FailedTitleModeration -> StringR.string.edit_social_link_error_failed_title_moderation
        SocialLinkResponse.SocialLinkErrorCode.TitleTooLong -> StringR.string.edit_social_link_error_title_too_long
        SocialLinkResponse.SocialLinkErrorCode.TooMany -> StringR.string.edit_social_link_error_too_many
        SocialLinkResponse.SocialLinkErrorCode.NotFound -> StringR.string.edit_social_link_error_not_found

        else -> StringR.string.network_error
    }
}
