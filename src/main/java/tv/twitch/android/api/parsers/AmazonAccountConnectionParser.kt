/*
 * Converts the Amazon connection query into an AmazonConnectionStatus. It is NotConnected unless
 * the user reports a connected Amazon account. Otherwise it is Connected, carrying Prime flags and
 * renewal details from the Prime sub credit benefit, with missing booleans defaulting to false.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.AmazonAccountConnectionQuery

class AmazonAccountConnectionParser @Inject constructor(
    private val coreDateUtil: CoreDateUtil
) {

    fun parseAmazonAccountConnection(
        response: AmazonAccountConnectionQuery.Data
    ): AmazonConnectionStatus {
        val isConnected =
            response.currentUser?.accountConnections?.hasConnectedAmazon ?: false
        val creditBenefit = response.currentUser?.self?.primeSubCreditBenefit
        // This is read before the branch but used only in the connected case.
        val renewalDate = creditBenefit?.renewalDate

        return if (isConnected) {
            val isPrime = response.currentUser?.hasPrime ?: false
            val canPrimeSubscribe = response.currentUser?.self?.canPrimeSubscribe ?: false
            // The renewal date stays null when absent. Otherwise it is normalised through
            // CoreDateUtil.
            val parsedRenewalDate = renewalDate?.run {
                coreDateUtil.getStandardizeDateString(this)
            }
            // This reads the same benefit as creditBenefit above.
            val renewsAutomatically =
                response.currentUser?.self?.primeSubCreditBenefit?.willRenew ?: false

            AmazonConnectionStatus.Connected(
                hasPrime = isPrime,
                hasPrimeCreditAvailable = canPrimeSubscribe,
                renewalDate = parsedRenewalDate,
                willRenew = renewsAutomatically
            )
        } else {
            AmazonConnectionStatus.NotConnected
        }
    }
}
