/*
 * Converts GraphQL results for Android payments, offer purchases, order status and revoking
 * unacknowledged purchases into billing model types. The two payment methods share one pattern.
 * They map the payload's error code and its order, return Success whenever an order is present,
 * and otherwise return the mapped error or Unknown. The error-code mappers throw
 * InternalServerErrorException instead of returning a value, so callers of either response method
 * must be ready for that exception. The private enum extensions translate generated enums one to
 * one, folding each generated UNKNOWN__ constant into a model value.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.shared.billing.pub.models.InternalServerErrorException
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentError
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentResponse
import tv.twitch.android.shared.billing.pub.purchase.models.PurchaseOrder
import tv.twitch.android.shared.billing.pub.purchase.models.PurchaseOrderState
import tv.twitch.android.shared.billing.pub.purchase.models.RevokePurchaseStatus
import tv.twitch.android.shared.billing.pub.purchase.models.RevokeUnacknowledgedPurchaseResponse
import tv.twitch.gql.ProcessAndroidPaymentMutation
import tv.twitch.gql.PurchaseOfferMutation
import tv.twitch.gql.PurchaseOrderStatusQuery
import tv.twitch.gql.RevokeUnacknowledgedPurchasesMutation
import tv.twitch.gql.type.ProcessAndroidPaymentErrorCode
import tv.twitch.gql.type.PurchaseOfferErrorCode

class PurchaseParser @Inject constructor() {
    /**
     * An order wins over an error code: if the payload carries both, the result is Success. An
     * error is reported only when the order is null, and a null payload or one with neither field
     * gives Unknown. The error is parsed before the order is checked, so an INTERNAL_SERVER_ERROR
     * code throws even when an order is present.
     */
    fun parseProcessPaymentResponse(data: ProcessAndroidPaymentMutation.Data): ProcessPaymentResponse {
        val processAndroidPayment = data.processAndroidPayment
        return if (processAndroidPayment != null) {
            val e = parseProcessPaymentError(processAndroidPayment.error)
            val order = parsePurchaseOrder(processAndroidPayment.purchaseOrder)
            when {
                order != null -> ProcessPaymentResponse.Success(order)
                e != null -> ProcessPaymentResponse.Error(e)
                else -> ProcessPaymentResponse.Error(ProcessPaymentError.Unknown)
            }
        } else {
            ProcessPaymentResponse.Error(ProcessPaymentError.Unknown)
        }
    }

    /**
     * Uses the same precedence as parseProcessPaymentResponse, applied to the offer-purchase
     * payload. Here too an INTERNAL_SERVER_ERROR code throws before the order is inspected.
     */
    fun parsePurchaseOfferResponse(data: PurchaseOfferMutation.Data): ProcessPaymentResponse {
        val purchaseOffer = data.purchaseOffer
        return if (purchaseOffer != null) {
            val e = parsePurchaseOfferError(purchaseOffer.error)
            val order = parsePurchaseOrder(purchaseOffer.purchaseOrder)
            when {
                order != null -> ProcessPaymentResponse.Success(order)
                e != null -> ProcessPaymentResponse.Error(e)
                else -> ProcessPaymentResponse.Error(ProcessPaymentError.Unknown)
            }
        } else {
            ProcessPaymentResponse.Error(ProcessPaymentError.Unknown)
        }
    }

    /**
     * The two mutations generate distinct PurchaseOrder classes, which is why there are two
     * overloads. Both keep only the id and pass null through.
     */
    private fun parsePurchaseOrder(order: ProcessAndroidPaymentMutation.PurchaseOrder?): PurchaseOrder? {
        return order?.let { PurchaseOrder(purchaseOrderId = it.id) }
    }

    private fun parsePurchaseOrder(order: PurchaseOfferMutation.PurchaseOrder?): PurchaseOrder? {
        return order?.let { PurchaseOrder(purchaseOrderId = it.id) }
    }

    /**
     * A null code maps to null rather than Unknown, so the caller can tell "no error reported"
     * apart from an unrecognised error.
     */
    private fun parseProcessPaymentError(code: ProcessAndroidPaymentErrorCode?): ProcessPaymentError? {
        return when (code) {
            ProcessAndroidPaymentErrorCode.ALREADY_HANDLED -> ProcessPaymentError.AlreadyHandled
            ProcessAndroidPaymentErrorCode.INELIGIBLE -> ProcessPaymentError.Ineligible
            // The throw escapes the when expression and also the public parse method that called
            // this one; no response object is built.
            ProcessAndroidPaymentErrorCode.INTERNAL_SERVER_ERROR -> throw InternalServerErrorException()
            ProcessAndroidPaymentErrorCode.INVALID_ARGUMENT -> ProcessPaymentError.InvalidArgument
            ProcessAndroidPaymentErrorCode.UNAUTHENTICATED -> ProcessPaymentError.Unauthenticated
            ProcessAndroidPaymentErrorCode.UNKNOWN__ -> ProcessPaymentError.Unknown
            null -> null
        }
    }

    /**
     * This enum has no ALREADY_HANDLED case. Its INVALID_PAYMENT_METHOD is reported as the same
     * InvalidArgument used by the payment mutation.
     */
    private fun parsePurchaseOfferError(code: PurchaseOfferErrorCode?): ProcessPaymentError? {
        return when (code) {
            PurchaseOfferErrorCode.INELIGIBLE -> ProcessPaymentError.Ineligible
            PurchaseOfferErrorCode.INTERNAL_SERVER_ERROR -> throw InternalServerErrorException()
            PurchaseOfferErrorCode.UNAUTHENTICATED -> ProcessPaymentError.Unauthenticated
            PurchaseOfferErrorCode.INVALID_PAYMENT_METHOD -> ProcessPaymentError.InvalidArgument
            PurchaseOfferErrorCode.UNKNOWN__ -> ProcessPaymentError.Unknown
            null -> null
        }
    }

    /**
     * A missing user, order or state yields UNKNOWN, identical to an explicit UNKNOWN state. A
     * state outside the generated enum yields GQL_UNKNOWN_ENUM instead, so callers can still tell
     * the two apart.
     */
    fun parsePurchaseOrderState(data: PurchaseOrderStatusQuery.Data): PurchaseOrderState {
        val state = data.user?.purchaseOrder?.state?.fromGql()
        return state ?: PurchaseOrderState.UNKNOWN
    }

    private fun tv.twitch.gql.type.PurchaseOrderState.fromGql(): PurchaseOrderState {
        return when (this) {
            tv.twitch.gql.type.PurchaseOrderState.UNKNOWN -> PurchaseOrderState.UNKNOWN
            tv.twitch.gql.type.PurchaseOrderState.INITIATED -> PurchaseOrderState.INITIATED
            tv.twitch.gql.type.PurchaseOrderState.PAYMENT_PENDING -> PurchaseOrderState.PAYMENT_PENDING
            tv.twitch.gql.type.PurchaseOrderState.FULFILLMENT_INITIATED -> PurchaseOrderState.FULFILLMENT_INITIATED
            tv.twitch.gql.type.PurchaseOrderState.SUCCESS -> PurchaseOrderState.SUCCESS
            tv.twitch.gql.type.PurchaseOrderState.THREE_D_SECURE_CHALLENGE_REQUIRED ->
                PurchaseOrderState.THREE_D_SECURE_CHALLENGE_REQUIRED
            tv.twitch.gql.type.PurchaseOrderState.FAILED -> PurchaseOrderState.FAILED
            tv.twitch.gql.type.PurchaseOrderState.CANCEL_BENEFITS_INITIATED ->
                PurchaseOrderState.CANCEL_BENEFITS_INITIATED
            tv.twitch.gql.type.PurchaseOrderState.BENEFITS_CANCELLED -> PurchaseOrderState.BENEFITS_CANCELLED
            tv.twitch.gql.type.PurchaseOrderState.REFUND_INITIATED -> PurchaseOrderState.REFUND_INITIATED
            tv.twitch.gql.type.PurchaseOrderState.REFUND_APPLIED -> PurchaseOrderState.REFUND_APPLIED
            tv.twitch.gql.type.PurchaseOrderState.REFUND_FAILED -> PurchaseOrderState.REFUND_FAILED
            tv.twitch.gql.type.PurchaseOrderState.UNKNOWN__ -> PurchaseOrderState.GQL_UNKNOWN_ENUM
        }
    }

    /**
     * A null payload or a null list gives an empty list. Otherwise there is one response per
     * server entry, in the same order.
     */
    fun parseRevokeUnacknowledgedPurchasesResponse(
        data: RevokeUnacknowledgedPurchasesMutation.Data
    ): List<RevokeUnacknowledgedPurchaseResponse> {
        return data.revokeUnacknowledgedPurchases?.unacknowledgedPurchases
            ?.map { purchase ->
                RevokeUnacknowledgedPurchaseResponse(
                    unacknowledgedPurchaseID = purchase.unacknowledgedPurchaseID,
                    status = purchase.status.fromGql()
                )
            }
            .orEmpty()
    }

    private fun tv.twitch.gql.type.RevokePurchaseStatus.fromGql(): RevokePurchaseStatus {
        return when (this) {
            tv.twitch.gql.type.RevokePurchaseStatus.ALREADY_FULFILLED -> RevokePurchaseStatus.ALREADY_FULFILLED
            tv.twitch.gql.type.RevokePurchaseStatus.ALREADY_REVOKED -> RevokePurchaseStatus.ALREADY_REVOKED
            tv.twitch.gql.type.RevokePurchaseStatus.ORDER_NOT_FOUND -> RevokePurchaseStatus.ORDER_NOT_FOUND
            tv.twitch.gql.type.RevokePurchaseStatus.REVOKED -> RevokePurchaseStatus.REVOKED
            tv.twitch.gql.type.RevokePurchaseStatus.UNKNOWN_ERROR -> RevokePurchaseStatus.UNKNOWN_ERROR
            // Folding UNKNOWN__ into UNKNOWN_ERROR means callers cannot distinguish an
            // unrecognised status from an explicit UNKNOWN_ERROR.
            tv.twitch.gql.type.RevokePurchaseStatus.UNKNOWN__ -> RevokePurchaseStatus.UNKNOWN_ERROR
        }
    }
}
