/*
 * Converts the spend-subscription-credit mutation result into a response with a mapped error code
 * and the product owner's id and display name. Each of the three is null when its part of the
 * response is missing.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.shared.subscriptions.pub.models.SpendPrimeSubscriptionCreditResponse
import tv.twitch.gql.SpendPrimeSubscriptionCreditMutation
import tv.twitch.gql.type.SpendSubscriptionCreditErrorCode

class SpendPrimeSubSubscriptionCreditResponseParser @Inject constructor() {
    fun parseSpendPrimeSubSubscriptionCreditResponse(
        spendPrimeSubscriptionCredit: SpendPrimeSubscriptionCreditMutation.Data
    ): SpendPrimeSubscriptionCreditResponse {
        // The error code stays null unless an error object is present.
        val errorCode = with(spendPrimeSubscriptionCredit.spendSubscriptionCredit) {
            if (this?.error != null) this.error?.code else null
        }

        // Owner data stays null unless the benefit's product is present, so both owner fields are
        // then null.
        val ownerData = with(spendPrimeSubscriptionCredit.spendSubscriptionCredit) {
            if (this?.subscriptionBenefit?.product != null) {
                this.subscriptionBenefit?.product?.owner
            } else null
        }

        return SpendPrimeSubscriptionCreditResponse(
            parseSpendSubscriptionCreditErrorCode(errorCode),
            ownerData?.id,
            ownerData?.displayName
        )
    }

    /**
     * Maps the GraphQL enum value by value, with UNKNOWN__ becoming UNKNOWN and null staying null.
     * Because when is used as an expression here, a new enum value must be added to it or this
     * will not compile.
     */
    private fun parseSpendSubscriptionCreditErrorCode(code: SpendSubscriptionCreditErrorCode?): SpendPrimeSubscriptionCreditResponse.SpendSubscriptionCreditErrorCode? {
        return when (code) {
            SpendSubscriptionCreditErrorCode.TOO_MANY_RECENT_SPENDS -> SpendPrimeSubscriptionCreditResponse.SpendSubscriptionCreditErrorCode.TOO_MANY_RECENT_SPENDS
            SpendSubscriptionCreditErrorCode.UNABLE_TO_SPEND -> SpendPrimeSubscriptionCreditResponse.SpendSubscriptionCreditErrorCode.UNABLE_TO_SPEND
            SpendSubscriptionCreditErrorCode.UNKNOWN__ -> SpendPrimeSubscriptionCreditResponse.SpendSubscriptionCreditErrorCode.UNKNOWN
            null -> null
        }
    }
}
