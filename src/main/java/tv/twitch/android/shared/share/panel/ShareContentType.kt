package tv.twitch.android.shared.share.panel

/**
 * What was shared, as named in share tracking.
 */
enum class ShareContentType(val trackingValue: String) {
    LIVE("live"),
    VOD("vod"),
    CLIP("clip"),
    CHOMMENT("chomment"),
    BROWSER_URL("browser_url")
}
