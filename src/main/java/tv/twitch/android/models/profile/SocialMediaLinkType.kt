/*
 * Lists the sites a profile link can point to, pairing each constant with a lower-case string.
 */
package tv.twitch.android.models.profile

/**
 * The site a social link points to; [mediaName] is the name analytics report.
 */
enum class SocialMediaLinkType(val mediaName: String) {
    Amazon("amazon"),
    ArtStation("artstation"),
    Bandcamp("bandcamp"),
    Battlenet("battlenet"),
    DeviantArt("deviantart"),
    Discord("discord"),
    DonationAlerts("donationalerts"),
    Facebook("facebook"),
    Faceit("faceit"),
    Fanhouse("fanhouse"),
    Github("github"),
    Instagram("instagram"),
    KoFi("kofi"),
    LinkedIn("linkedin"),
    LinkTree("linktree"),
    Patreon("patreon"),
    PayPal("paypal"),
    Pinterest("pinterest"),
    Reddit("reddit"),
    Roblox("roblox"),
    Snapchat("snapchat"),
    SoundCloud("soundcloud"),
    Spotify("spotify"),
    Steam("steam"),
    SteamCommunity("steamcommunity"),
    SteamPowered("steampowered"),
    StreamElements("streamelements"),
    StreamLabs("streamlabs"),
    TikTok("tiktok"),
    Tumblr("tumblr"),
    Twitch("twitch"),
    Twitter("twitter"),
    Vk("vk"),
    WhatsApp("whatsapp"),
    XboxOne("xboxone"),
    YouTube("youtube"),
    /**
     * SocialMediaLink parcels the type by constant name and reads it back with valueOf, which
     * throws for a name not listed here, so renaming or removing any constant breaks reading older
     * parcels.
     */
    Unknown("unknown")
}
