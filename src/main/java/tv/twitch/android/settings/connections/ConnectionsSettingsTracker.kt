/*
 * Reports taps on the Amazon row's buttons as settings page interactions, labelled connect_amazon
 * when connected is true and disconnect_amazon otherwise.
 */
package tv.twitch.android.settings.connections

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker

class ConnectionsSettingsTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {
    fun trackTapConnectAmazonButton(connected: Boolean) {
        pageViewTracker.uiInteraction(
            "settings",
            "tap",
            "connections_settings",
            if (connected) "connect_amazon" else "disconnect_amazon"
        )
    }

    companion object
}
