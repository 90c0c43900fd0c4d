package tv.twitch.android.models.subscriptions

import tv.twitch.android.core.strings.StringResource

/**
 * Which subscribe button was tapped, told by its label; sent with the purchase session.
 */
data class SubscribeButtonTrackingMetadata(val buttonStringRes: StringResource? = null) {
    companion object {
        /**
         * Label reported for buttons that show only an icon.
         */
        @JvmField
        val ICON_STRING_RES: StringResource = StringResource.fromString("icon")
    }
}
