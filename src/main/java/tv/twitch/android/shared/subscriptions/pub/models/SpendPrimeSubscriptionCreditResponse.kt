/*
 * Carries the result of spending a Prime subscription credit as an optional error code plus the
 * channel id and display name, all null by default; the channel fields are private.
 */
package tv.twitch.android.shared.subscriptions.pub.models

data class SpendPrimeSubscriptionCreditResponse(
    val errorCode: SpendSubscriptionCreditErrorCode? = null,
    private val channelId: String? = null,
    private val channelDisplayName: String? = null
) {

    /**
     * The failure kinds that the response can report.
     */
    enum class SpendSubscriptionCreditErrorCode {
        UNABLE_TO_SPEND,
        TOO_MANY_RECENT_SPENDS,
        UNKNOWN
    }
}
