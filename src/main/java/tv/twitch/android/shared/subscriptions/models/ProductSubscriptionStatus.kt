package tv.twitch.android.shared.subscriptions.models

import java.util.Date

/**
 * Sealed, so a `when` over it is exhaustive, and adding a subclass forces every such `when` to
 * handle the new case.
 */
sealed class ProductSubscriptionStatus {

    /**
     * Callers can match `Subscribed` as a whole rather than each way of subscribing.
     */
    sealed class Subscribed : ProductSubscriptionStatus() {

        /**
         * Subscribed via Android
         */
        object WithAndroid : Subscribed()

        /**
         * Subscribed via Android on a Do-Not-Renew basis
         */
        object WithAndroidDNR : Subscribed()

        /**
         * Subscribed via another platform
         */
        object FromOtherPlatform : Subscribed()

        /**
         * Subscribed via a gift from another user
         */
        object FromGift : Subscribed()

        /**
         * Subscribed via your Prime benefit
         */
        object WithPrime : Subscribed()
    }

    /**
     * `ProductNotEligible` sits outside this group, so matching `NotSubscribed` alone does not
     * cover it.
     */
    sealed class NotSubscribed : ProductSubscriptionStatus() {

        /**
         * Amazon has not been linked to the user's Twitch account
         */
        object PrimeNotConnected : NotSubscribed()

        /**
         * Amazon has been linked to the user's Twitch account and the Prime
         * benefit is available. The benefit has not been used.
         */
        object PrimeConnectedAndAvailable : NotSubscribed()

        /**
         * Amazon has been linked to the user's Twitch account and their benefit
         * has already been used.
         */
        data class PrimeConnectedAndUsed(val primeRenewalDate: Date?) : NotSubscribed()

        /**
         * Amazon has been linked to the user's Twitch account, but the user
         * is not eligible for Prime subscriptions.
         */
        object PrimeNotEligible : NotSubscribed()
    }

    /**
     * The product is not eligible for Prime subscriptions
     */
    object ProductNotEligible : ProductSubscriptionStatus()
}
