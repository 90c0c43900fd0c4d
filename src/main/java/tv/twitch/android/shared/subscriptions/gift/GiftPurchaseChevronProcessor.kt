/*
 * Runs the server side of a gift subscription purchase through two independent calls that share no
 * state beyond the injected collaborators. fetchPurchasableOffer asks the offer API whether the
 * displayed offer can be bought for this channel, product and recipient, and passes on only an
 * eligible offer. verifyPurchase sends a completed Google Play purchase to the purchase API with
 * retries, consumes the Play purchase when the server's answer is final, then maps the answer to a
 * PurchaseVerificationStatus. A success is resolved through its purchase order id, while an error
 * is turned into a status by the parser.
 */
package tv.twitch.android.shared.subscriptions.gift

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.network.exponentialBackoff
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.models.ProductType
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.parsers.ProcessPaymentParser
import tv.twitch.android.shared.billing.pub.api.PurchaseApi
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentError
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentReceipt
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentResponse
import tv.twitch.android.shared.billing.pub.purchase.models.PurchaseOrder
import tv.twitch.android.shared.billing.purchase.PurchaseOrderFetcher
import tv.twitch.android.shared.subscriptions.db.GiftSubscriptionPurchaseEntity
import tv.twitch.android.shared.subscriptions.offer.IneligibleOfferException
import tv.twitch.android.shared.subscriptions.pub.PurchasableOfferApi
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftProductModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftType

class GiftPurchaseChevronProcessor @Inject constructor(
    private val purchaseApi: PurchaseApi,
    private val purchasableOfferApi: PurchasableOfferApi,
    private val billingClient: RxBillingClient,
    private val purchaseOrderFetcher: PurchaseOrderFetcher,
    @Named("ComputationScheduler") private val scheduler: Scheduler,
    private val processPaymentParser: ProcessPaymentParser
) {
    companion object {
        /**
         * Retry count given to exponentialBackoff for both the payment call and the consume call.
         */
        private const val NUMBER_OF_PAYMENT_RETRIES = 5
    }

    /**
     * Fetches the purchasable offer for the given gift product. Fails if no offer
     * could be retrieved or if the offer is not eligible.
     */
    fun fetchPurchasableOffer(
        giftProductModel: GiftProductModel,
        displayOffer: Offer.Gift
    ): Single<Offer.Gift> {
        // The request carries at most one recipient, taken from the model; with no recipientId it
        // sends null instead of an empty list.
        return purchasableOfferApi.getGiftPurchasableOffer(
            offerId = displayOffer.offerId,
            channelId = giftProductModel.channelId,
            productId = giftProductModel.productId,
            // GiftProductModel only carries a single recipient
            recipientIds = giftProductModel.recipientId?.let { listOf(it) }
        ).flatMap {
            // An empty result (get() yields null) and an ineligible offer both end the Single in
            // error, so subscribers only ever receive an eligible offer.
            when (val purchasableOffer = it.get()) {
                null -> Single.error(IllegalStateException("Purchasable offer could not be retrieved"))
                else -> {
                    if (purchasableOffer.eligibility != OfferEligibility.Eligible) {
                        Single.error(IneligibleOfferException())
                    } else {
                        Single.just(purchasableOffer)
                    }
                }
            }
        }
    }

    /**
     * Sends the information of a Google Play [Purchase] to the purchase API so it can be verified.
     *
     * @param purchase the instance of [Purchase] from Google's API
     * @param giftPurchase the [GiftSubscriptionPurchaseEntity] holding the purchase information of the gift
     * @param skuDetails the [SkuDetails] providing [SkuDetails.priceAmountMicros]
     * @param giftType the [GiftType] of the purchase
     */
    fun verifyPurchase(
        purchase: Purchase,
        giftPurchase: GiftSubscriptionPurchaseEntity,
        skuDetails: SkuDetails,
        giftType: GiftType
    ): Single<PurchaseVerificationStatus> {
        // The receipt pairs Play's raw JSON and signature with the stored currency code and the
        // SKU price in micros (4.99 is sent as 4990000); a missing quantity is sent as 1.
        return purchaseApi.processAndroidPayment(
            offerId = giftPurchase.offerId,
            productId = giftPurchase.productId,
            channelId = giftPurchase.channelId,
            receipt = ProcessPaymentReceipt(
                purchase.originalJson,
                purchase.signature,
                giftPurchase.priceCurrencyCode,
                skuDetails.priceAmountMicros
            ),
            quantity = giftPurchase.quantity ?: 1,
            recipientUserId = giftPurchase.recipientId,
            giftAnonymously = giftPurchase.isAnonymous
        ).exponentialBackoff(NUMBER_OF_PAYMENT_RETRIES, scheduler = scheduler)
            .flatMap {
                // Consumption runs before the status lookup, so a final answer consumes the Play
                // purchase even if the later fulfillment fetch fails.
                consumePurchaseIfTerminal(it, purchase)
            }
            .flatMap {
                // Success goes on to a purchase order lookup; Error is mapped synchronously by the
                // parser, with no further request.
                when (it) {
                    is ProcessPaymentResponse.Success -> fetchFulfillmentStatus(it.purchaseOrder)
                    is ProcessPaymentResponse.Error -> parseErrorToPurchaseVerificationStatus(it)
                }
            }
    }

    /**
     * Determines whether to consume a purchase based on the [ProcessPaymentResponse].
     */
    private fun consumePurchaseIfTerminal(
        result: ProcessPaymentResponse,
        purchase: Purchase
    ): Single<ProcessPaymentResponse> {
        // Only InternalServerError leaves the purchase unconsumed; every success and every other
        // error counts as final. An unconsumed purchase stays owned on Play while the server
        // outcome is unknown.
        val shouldConsumePurchase = when (result) {
            is ProcessPaymentResponse.Success -> true
            is ProcessPaymentResponse.Error -> result.error != ProcessPaymentError.InternalServerError
        }
        return when {
            // After consume completes, the original response is passed through unchanged for the
            // next step to branch on; a consume that still fails after its retries fails the whole
            // verification.
            shouldConsumePurchase -> billingClient.consume(purchase)
                .exponentialBackoff(NUMBER_OF_PAYMENT_RETRIES)
                .map { result }
            else -> Single.just(result)
        }
    }

    /**
     * Wraps the parser's result in a Single so both branches of the verifyPurchase flatMap return
     * the same type.
     */
    private fun parseErrorToPurchaseVerificationStatus(error: ProcessPaymentResponse.Error): Single<PurchaseVerificationStatus> {
        return Single.just(
            processPaymentParser.parseErrorToPurchaseVerificationStatus(ProductType.GiftSubscription, error)
        )
    }

    /**
     * Only the order id and the GiftSubscription type are sent; the rest of the PurchaseOrder is
     * not used here.
     */
    private fun fetchFulfillmentStatus(purchaseOrder: PurchaseOrder): Single<PurchaseVerificationStatus> {
        return purchaseOrderFetcher.fetchPurchaseVerificationStatus(
            purchaseOrderId = purchaseOrder.purchaseOrderId,
            productType = ProductType.GiftSubscription
        )
    }
}
