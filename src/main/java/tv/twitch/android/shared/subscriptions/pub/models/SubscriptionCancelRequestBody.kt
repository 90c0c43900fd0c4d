/*
 * Holds a user id and two directive strings for a subscription cancel request.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import androidx.annotation.Keep

@Keep
data class SubscriptionCancelRequestBody(
    val userId: String,
    val cancellationDirective: String,
    val benefitsDirective: String
) {
    /**
     * The directive fields are Strings, so these enum values are not type-checked against them.
     */
    enum class CancellationDirective {
        FULL_REFUND,
        NO_REFUND,
        PARTIAL_REFUND
    }

    enum class BenefitsDirective {
        CANCEL_BENEFITS,
        DO_NOT_RENEW_BENEFITS
    }
}
