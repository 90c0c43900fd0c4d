/*
 * Verifies a completed Play purchase of bits through the payments API and then consumes it on
 * Play. The request sends the user id, a tracking model built from the purchase and its SKU
 * details, and a body with the purchase JSON, signature, platform "android", device id, normalized
 * price, currency code and the given channel category. The returned status is passed through
 * unchanged once consumption succeeds.
 */
package tv.twitch.android.shared.bits.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.exponentialBackoff
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.api.PaymentsApi
import tv.twitch.android.shared.billing.models.PurchaseTrackingModel
import tv.twitch.android.shared.billing.models.PurchaseVerificationRequestBody
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.bits.db.BitsPurchaseEntity

/**
 * Processes bits purchases using the legacy backend.
 *
 * @param paymentsApi API used to process purchases
 * @param twitchAccountManager Manager to get the user's ID
 * @param deviceId Current device ID
 * @param billingClient Client for interfacing with the Google Play store
 */
class BitsPurchaseLegacyProcessor @Inject constructor(
    private val paymentsApi: PaymentsApi,
    private val twitchAccountManager: TwitchAccountManager,
    @Named("DeviceId") private val deviceId: String,
    private val billingClient: RxBillingClient
) : BitsPurchaseProcessor {

    /**
     * Consumption starts only after verification emits a status of any kind, so a verification
     * error that survives its retries skips consumption and fails the Single.
     */
    override fun processPurchase(
        iapPurchase: Purchase,
        purchaseEntity: BitsPurchaseEntity,
        skuDetails: SkuDetails,
        s: String?
    ): Single<PurchaseVerificationStatus> {
        // Both the verification and the consume call are each retried up to 5 times with
        // exponential backoff before their error is passed on.
        return paymentsApi
            .verifyBitsPurchase(
                twitchAccountManager.userId,
                PurchaseTrackingModel(iapPurchase, skuDetails),
                PurchaseVerificationRequestBody.Bits(
                    iapPurchase.originalJson,
                    iapPurchase.signature,
                    "android",
                    deviceId,
                    purchaseEntity.priceNormalized,
                    purchaseEntity.priceCurrencyCode,
                    channel_category = s
                )
            ).exponentialBackoff(5)
            .flatMap { verificationStatus ->
                billingClient
                    .consume(iapPurchase)
                    .exponentialBackoff(5)
                    .map { verificationStatus }
            }
    }

    companion object
}
