package tv.twitch.android.shared.subscriptions.api

import javax.inject.Inject
import tv.twitch.android.app.core.Device

/**
 * Provides the platform name for subscription products, based on whether this is an Amazon device.
 */
class SubscriptionProductPlatform @Inject constructor(
    private val device: Device
) {
    /**
     * Returns upper-case constants; any device not reported as Amazon counts as ANDROID.
     */
    fun getPlatform(): String = if (device.isAmazonDevice()) "AMAZON" else "ANDROID"

    companion object
}
