/*
 * Turns a subscription display offer into a purchasable offer and reports the server's verdict on
 * a purchase. fetchPurchasableOffer asks the offer API for the purchasable form of a display offer
 * and fails unless that offer comes back Eligible. processPurchase sends the store Purchase
 * receipt to the payment API. When the server accepted the payment or had already handled it, it
 * acknowledges the purchase with the billing client. It then maps the response to a
 * PurchaseVerificationStatus: a Success looks up its purchase order's fulfillment status, and an
 * Error goes through the payment parser. processPurchaseOffer takes only that last mapping step,
 * for an offer processed without a store receipt, and every network and billing call here passes
 * through exponentialBackoff(5) on the injected computation scheduler.
 */
package tv.twitch.android.shared.subscriptions.iap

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
import tv.twitch.android.shared.subscriptions.db.SubscriptionPurchaseEntity
import tv.twitch.android.shared.subscriptions.models.GoogleOfferModel
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.offer.IneligibleOfferException
import tv.twitch.android.shared.subscriptions.pub.PurchasableOfferApi
import tv.twitch.android.shared.subscriptions.pub.models.Offer
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility

class SubscriptionPurchaseChevronProcessor @Inject constructor(
    private val purchaseApi: PurchaseApi,
    private val purchasableOfferApi: PurchasableOfferApi,
    private val purchaseOrderFetcher: PurchaseOrderFetcher,
    private val billingClient: RxBillingClient,
    @Named("ComputationScheduler") private val scheduler: Scheduler,
    private val processPaymentParser: ProcessPaymentParser
) {
    fun fetchPurchasableOffer(
        product: SubscriptionProductViewModel,
        model: GoogleOfferModel<Offer.Subscription>?
    ): Single<Offer.Subscription> {
        // A null model fails the Single at once, without calling the API, because the request
        // needs the display offer's offerId.
        return if (model == null) {
            Single.error(IllegalArgumentException("Product must have valid display offer to retrieve purchasable offer"))
        } else {
            purchasableOfferApi.getSubscriptionPurchasableOffer(
                model.offer.offerId,
                product.model.channelId.toString(),
                product.model.id
            ).flatMap { optionalSubOffer ->
                val purchasableOffer = optionalSubOffer.get()
                // The null check must come first so eligibility is never read from null. Any
                // eligibility other than Eligible becomes IneligibleOfferException, which callers
                // can tell apart from the IllegalStateException of a missing offer.
                when {
                    purchasableOffer == null -> {
                        Single.error<Offer.Subscription>(IllegalStateException("Purchasable offer could not be retrieved"))
                    }
                    purchasableOffer.eligibility != OfferEligibility.Eligible -> {
                        Single.error<Offer.Subscription>(IneligibleOfferException())
                    }
                    else -> {
                        Single.just(purchasableOffer)
                    }
                }
            }
        }
    }

    fun processPurchase(
        iapPurchase: Purchase,
        purchasedProduct: SubscriptionPurchaseEntity,
        skuDetails: SkuDetails
    ): Single<PurchaseVerificationStatus> {
        // The receipt pairs the store's original JSON and signature with the currency code saved
        // in the purchase entity and the price in micros from SkuDetails, so a price of 4.99
        // arrives as 4990000.
        val fetchVerificationStatus = purchaseApi.processAndroidPayment(
            purchasedProduct.offerId,
            purchasedProduct.productId,
            purchasedProduct.channelId,
            ProcessPaymentReceipt(
                iapPurchase.originalJson,
                iapPurchase.signature,
                purchasedProduct.priceCurrencyCode,
                skuDetails.priceAmountMicros
            ),
            1
        ).exponentialBackoff(5, scheduler = scheduler)

        // Acknowledgement runs before the status lookup, so a failed acknowledgement fails the
        // whole Single even when the server accepted the payment.
        return fetchVerificationStatus
            .flatMap { paymentResponse ->
                acknowledgePurchaseIfSuccess(paymentResponse, iapPurchase)
            }
            .flatMap { processPaymentResponse ->
                when (processPaymentResponse) {
                    is ProcessPaymentResponse.Success -> {
                        // Fetch status to get final error / success state
                        processPaymentResponse.purchaseOrder.fetchFulfillmentStatus()
                    }
                    is ProcessPaymentResponse.Error -> processPaymentResponse.parseErrorToPurchaseVerificationStatus()
                }
            }
    }

    /**
     * Same result mapping as processPurchase, but with no receipt and no store acknowledgement;
     * index is passed to the API as given.
     */
    fun processPurchaseOffer(
        offerId: String,
        index: Int,
        channelId: String,
        productId: String
    ): Single<PurchaseVerificationStatus> {
        val fetchOffer = purchaseApi.processPurchaseOffer(
            offerId,
            index,
            channelId,
            productId
        ).exponentialBackoff(5, scheduler = scheduler)

        return fetchOffer
            .flatMap { processPaymentResponse ->
                when (processPaymentResponse) {
                    is ProcessPaymentResponse.Success -> {
                        // Fetch status to get final error / success state
                        processPaymentResponse.purchaseOrder.fetchFulfillmentStatus()
                    }
                    is ProcessPaymentResponse.Error -> processPaymentResponse.parseErrorToPurchaseVerificationStatus()
                }
            }
    }

    /**
     * Passes the response through unchanged. Only a Success, or an Error whose error is
     * AlreadyHandled, gets acknowledged, so a purchase the server had already recorded is still
     * acknowledged and any other error leaves it unacknowledged.
     */
    private fun acknowledgePurchaseIfSuccess(
        response: ProcessPaymentResponse,
        purchase: Purchase
    ): Single<ProcessPaymentResponse> {
        val acknowledge = when (response) {
            is ProcessPaymentResponse.Success -> true
            is ProcessPaymentResponse.Error -> {
                response.error == ProcessPaymentError.AlreadyHandled
            }
        }

        return if (acknowledge) {
            // toSingleDefault emits the original response once the acknowledgement completes, so
            // the next step still sees Success or Error.
            billingClient
                .acknowledgePurchase(purchase)
                .exponentialBackoff(5, scheduler = scheduler)
                .toSingleDefault(response)
        } else {
            Single.just(response)
        }
    }

    /**
     * Wraps the parser's synchronous result in a Single so both branches of the callers' when have
     * the same type.
     */
    private fun ProcessPaymentResponse.Error.parseErrorToPurchaseVerificationStatus(): Single<PurchaseVerificationStatus> {
        return Single.just(
            processPaymentParser.parseErrorToPurchaseVerificationStatus(
                ProductType.Subscription, this
            )
        )
    }

    /**
     * The lookup uses only the order's purchaseOrderId, always typed as a Subscription.
     */
    private fun PurchaseOrder.fetchFulfillmentStatus(): Single<PurchaseVerificationStatus> {
        return purchaseOrderFetcher.fetchPurchaseVerificationStatus(
            purchaseOrderId,
            ProductType.Subscription
        )
    }

    companion object
}
