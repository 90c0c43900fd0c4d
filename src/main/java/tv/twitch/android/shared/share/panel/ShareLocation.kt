package tv.twitch.android.shared.share.panel

/**
 * Where in the app a share was started, as named in share tracking.
 */
enum class ShareLocation(val trackingValue: String) {
    PLAYER("player"),
    IN_APP_BROWSER("in_app_browser")
}
