/*
 * Turns a purchase order ID into a verification result by polling the order state until it is
 * terminal. Each emitted state is mapped to a PurchaseVerificationStatus; a non-terminal state
 * throws, and that error reaches the retryWithInterval step, which receives the injected
 * computation scheduler. Any error still left after that step, including API failures, becomes
 * NonFatalError for the given product type.
 */
package tv.twitch.android.shared.billing.purchase

import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.network.retryWithInterval
import tv.twitch.android.shared.billing.models.ProductType
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.pub.api.PurchaseApi
import tv.twitch.android.shared.billing.pub.purchase.models.PurchaseOrderState

/**
 * This class fetches purchase verification status by polling [getPurchaseOrderState] until a
 * terminal state is returned from the API.
 */
class PurchaseOrderFetcher @Inject constructor(
    private val purchaseApi: PurchaseApi,
    @Named("ComputationScheduler") private val scheduler: Scheduler
) {

    fun fetchPurchaseVerificationStatus(
        purchaseOrderId: String,
        productType: ProductType
    ): Single<PurchaseVerificationStatus> {
        return purchaseApi
            .getPurchaseOrderState(purchaseOrderId)
            .map {
                // Only four states end polling; every other state, including UNKNOWN and
                // GQL_UNKNOWN_ENUM, throws PurchaseOrderStateNotTerminalException so the retry
                // step sees an error.
                when (it) {
                    PurchaseOrderState.SUCCESS -> {
                        PurchaseVerificationStatus.Fulfilled(productType)
                    }
                    PurchaseOrderState.REFUND_APPLIED -> {
                        PurchaseVerificationStatus.Revoked(productType)
                    }
                    PurchaseOrderState.FAILED,
                    PurchaseOrderState.REFUND_INITIATED -> {
                        PurchaseVerificationStatus.NonFatalError(productType)
                    }
                    else -> throw PurchaseOrderStateNotTerminalException()
                }
            }
            .retryWithInterval(
                maxRetries = 20,
                delayMillis = 200,
                scheduler = scheduler
            )
            .onErrorReturn { PurchaseVerificationStatus.NonFatalError(productType) }
    }

    /**
     * Private marker error used only to flag a non-terminal order state.
     */
    private class PurchaseOrderStateNotTerminalException : RuntimeException()

    companion object
}
