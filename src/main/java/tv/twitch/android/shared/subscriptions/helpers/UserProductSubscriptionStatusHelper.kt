/*
 * Classifies a user's relationship to one subscription product into a ProductSubscriptionStatus,
 * which SubscriptionConfigHelper then turns into section settings. A benefit counts as a
 * subscription only when it belongs to this product. Otherwise the status depends on whether the
 * tier is eligible for Prime and on the Amazon connection state.
 */
package tv.twitch.android.shared.subscriptions.helpers

import java.util.Date
import javax.inject.Inject
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.subscriptions.models.ProductSubscriptionStatus
import tv.twitch.android.shared.subscriptions.pub.SubscriptionEligibilityHelper
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel

class UserProductSubscriptionStatusHelper @Inject constructor() {

    fun getProductSubscriptionStatus(
        productModel: SubscriptionProductModel,
        amazonConnectionStatus: AmazonConnectionStatus
    ): ProductSubscriptionStatus {
        val benefit = productModel.benefit

        // A benefit held for a different product id is ignored, so the user is treated as not
        // subscribed to this one.
        return if (benefit != null && benefit.productId == productModel.id) {
            getSubscribedStatus(benefit)
        } else {
            getNotSubscribedStatus(productModel.tier, amazonConnectionStatus)
        }
    }

    /**
     * Checks run in order, so a benefit flagged both gift and Prime is reported as FromGift. A
     * non-renewing Android subscription becomes WithAndroidDNR, and a benefit with none of the
     * flags is FromOtherPlatform.
     */
    private fun getSubscribedStatus(benefit: SubscriptionBenefitModel): ProductSubscriptionStatus = when {
        benefit.isGift -> {
            ProductSubscriptionStatus.Subscribed.FromGift
        }
        benefit.isPrime -> {
            ProductSubscriptionStatus.Subscribed.WithPrime
        }
        benefit.isAndroidSubscription -> {
            if (benefit.isRenewing) {
                ProductSubscriptionStatus.Subscribed.WithAndroid
            } else {
                ProductSubscriptionStatus.Subscribed.WithAndroidDNR
            }
        }
        else -> {
            ProductSubscriptionStatus.Subscribed.FromOtherPlatform
        }
    }

    private fun getNotSubscribedStatus(
        productTier: SubscriptionProductTier,
        amazonConnectionStatus: AmazonConnectionStatus
    ) = when {
        // An ineligible tier yields ProductNotEligible whatever the Amazon state. For an eligible
        // tier, a connection state that is neither NotConnected nor Connected yields
        // PrimeNotEligible.
        SubscriptionEligibilityHelper.isProductEligibleForPrimeSubscription(productTier) -> when (amazonConnectionStatus) {
            AmazonConnectionStatus.NotConnected -> {
                ProductSubscriptionStatus.NotSubscribed.PrimeNotConnected
            }

            is AmazonConnectionStatus.Connected -> {
                if (amazonConnectionStatus.hasPrimeCreditAvailable) {
                    ProductSubscriptionStatus.NotSubscribed.PrimeConnectedAndAvailable
                } else {
                    // The renewal date is kept only when the connection will renew. Otherwise it
                    // stays null, which the config helper shows as credit not yet available.
                    var renewalDate: Date? = null
                    if (amazonConnectionStatus.willRenew) {
                        renewalDate = amazonConnectionStatus.renewalDate
                    }
                    ProductSubscriptionStatus.NotSubscribed.PrimeConnectedAndUsed(renewalDate)
                }
            }

            else -> {
                ProductSubscriptionStatus.NotSubscribed.PrimeNotEligible
            }
        }
        else -> {
            ProductSubscriptionStatus.ProductNotEligible
        }
    }
}
