package tv.twitch.android.shared.share.panel

/**
 * What kind of content a share carries; trackingString is the value sent with the share event.
 */
enum class ShareContentType(val trackingString: String) {
    LIVE("live"),
    VOD("vod"),
    CLIP("clip"),
    CHOMMENT("chomment"),
    BROWSER_URL("browser_url")
}
