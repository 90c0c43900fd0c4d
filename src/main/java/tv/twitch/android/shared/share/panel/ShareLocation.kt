package tv.twitch.android.shared.share.panel

/**
 * Where in the app a share started; trackingString is the value sent with the share event.
 */
enum class ShareLocation(val trackingString: String) {
    PLAYER("player"),
    IN_APP_BROWSER("in_app_browser")
}
