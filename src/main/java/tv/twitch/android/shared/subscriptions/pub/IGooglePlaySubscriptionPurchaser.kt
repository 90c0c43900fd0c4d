package tv.twitch.android.shared.subscriptions.pub

/**
 * Subscriptions bought through the Play store.
 */
interface IGooglePlaySubscriptionPurchaser {
    /**
     * Whether subscriptions can be bought through the store on this device.
     */
    fun isAvailable(): Boolean
}
