/*
 * Verifies a completed Play purchase of bits with the purchase backend, then turns the answer into
 * a PurchaseVerificationStatus. The receipt goes to processAndroidPayment with retries, the Play
 * purchase is consumed only for terminal responses, and the result is either parsed from the error
 * or looked up through the purchase order. Each step is chained inside one Single, so nothing runs
 * until it is subscribed, and a failure at any step ends the chain with that error.
 */
package tv.twitch.android.shared.bits.billing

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
import tv.twitch.android.shared.bits.db.BitsPurchaseEntity

/**
 * Processes bits purchases using the Chevron backend.
 *
 * @param purchaseApi API used to process purchases
 */
class BitsPurchaseChevronProcessor @Inject constructor(
    private val purchaseApi: PurchaseApi,
    private val purchaseOrderFetcher: PurchaseOrderFetcher,
    private val billingClient: RxBillingClient,
    @Named("ComputationScheduler") private val scheduler: Scheduler,
    private val processPaymentParser: ProcessPaymentParser
) : BitsPurchaseProcessor {

    /**
     * The receipt carries the raw purchase JSON, its signature, the stored currency code and the
     * Play price in micros, always for a quantity of 1. The call is retried up to 5 times with
     * exponential backoff on the computation scheduler before its error is passed on.
     */
    override fun processPurchase(
        iapPurchase: Purchase,
        purchaseEntity: BitsPurchaseEntity,
        skuDetails: SkuDetails,
        s: String?
    ) = purchaseApi
        .processAndroidPayment(
            offerId = purchaseEntity.offerId,
            productId = purchaseEntity.sku,
            channelId = purchaseEntity.channelId,
            receipt = ProcessPaymentReceipt(
                purchaseJson = iapPurchase.originalJson,
                signature = iapPurchase.signature,
                currencyCode = purchaseEntity.priceCurrencyCode,
                priceAmountMicros = skuDetails.priceAmountMicros
            ),
            quantity = 1
        ).exponentialBackoff(
            maxRetries = 5,
            scheduler = scheduler
        ).flatMap { response ->
            consumePurchaseIfTerminal(response, iapPurchase)
        }.flatMap { response ->
            when (response) {
                is ProcessPaymentResponse.Error -> {
                    // An error response is mapped to a status without another network call.
                    parseErrorToPurchaseVerificationStatus(response)
                }

                is ProcessPaymentResponse.Success -> {
                    // A success response only carries the order, so the final status comes from a
                    // separate lookup by purchase order id.
                    fetchFulfillmentStatus(
                        purchaseOrder = response.purchaseOrder
                    )
                }
            }
        }

    /**
     * Success and every error except InternalServerError count as terminal. An InternalServerError
     * response is passed through as is, leaving the Play purchase unconsumed.
     */
    private fun consumePurchaseIfTerminal(
        response: ProcessPaymentResponse,
        purchase: Purchase
    ): Single<ProcessPaymentResponse> {
        val isTerminal = when (response) {
            is ProcessPaymentResponse.Error -> response.error != ProcessPaymentError.InternalServerError
            is ProcessPaymentResponse.Success -> true
        }
        // Consumption is retried up to 5 times, and its own result is replaced with the original
        // response so the next step can still branch on it.
        return if (isTerminal) {
            billingClient.consume(purchase)
                .exponentialBackoff(
                    maxRetries = 5
                ).map {
                    response
                }
        } else {
            Single.just(response)
        }
    }

    private fun parseErrorToPurchaseVerificationStatus(
        e: ProcessPaymentResponse.Error
    ): Single<PurchaseVerificationStatus> {
        return Single.just(processPaymentParser.parseErrorToPurchaseVerificationStatus(
            productType = ProductType.Bits,
            errorResponse = e
        ))
    }

    /**
     * Looks up the verification status of the order as a Bits product.
     */
    private fun fetchFulfillmentStatus(
        purchaseOrder: PurchaseOrder
    ) = purchaseOrderFetcher.fetchPurchaseVerificationStatus(
        purchaseOrderId = purchaseOrder.purchaseOrderId,
        productType = ProductType.Bits
    )

    companion object
}
