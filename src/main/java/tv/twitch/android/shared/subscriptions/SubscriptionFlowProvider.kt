package tv.twitch.android.shared.subscriptions

import javax.inject.Inject
import tv.twitch.android.app.core.Device
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser

/**
 * Picks the subscription flow: Google Play when its purchaser is available (never on Amazon
 * devices), the info dialog on Amazon devices, the browser otherwise.
 */
class SubscriptionFlowProvider @Inject constructor(
    private val googlePlaySubscriptionPurchaser: GooglePlaySubscriptionPurchaser,
    private val device: Device
) {
    val subscriptionFlow: SubscriptionFlow
        get() = when {
            googlePlaySubscriptionPurchaser.isAvailable() -> SubscriptionFlow.Google
            device.isAmazonDevice() -> SubscriptionFlow.Amazon
            else -> SubscriptionFlow.Browser
        }
}
