package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.api.parsers.PurchaseParser
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.billing.RevokePurchaseModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.billing.pub.api.PurchaseApi
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentReceipt
import tv.twitch.android.shared.billing.pub.purchase.models.ProcessPaymentResponse
import tv.twitch.android.shared.billing.pub.purchase.models.PurchaseOrderState
import tv.twitch.android.shared.billing.pub.purchase.models.RevokeUnacknowledgedPurchaseResponse
import tv.twitch.android.shared.fused.locale.FusedLocaleProvider
import tv.twitch.gql.ProcessAndroidPaymentMutation
import tv.twitch.gql.PurchaseOfferMutation
import tv.twitch.gql.PurchaseOrderStatusQuery
import tv.twitch.gql.RevokeUnacknowledgedPurchasesMutation
import tv.twitch.gql.type.AndroidCurrencyUnits
import tv.twitch.gql.type.AndroidPaymentTrackingDataInput
import tv.twitch.gql.type.AndroidReceiptDataInput
import tv.twitch.gql.type.OfferTagBindingInput
import tv.twitch.gql.type.PaymentSession
import tv.twitch.gql.type.ProcessAndroidPaymentInput
import tv.twitch.gql.type.PurchaseOfferInput
import tv.twitch.gql.type.RevokeUnacknowledgedPurchasesInput
import tv.twitch.gql.type.UnacknowledgedPurchase

/**
 * Purchases through GraphQL: the store receipt is verified and fulfilled by processAndroidPayment,
 * offers without a store receipt go through purchaseOffer, and the order state is polled by id.
 * The purchasing user is always the logged-in user; the access token travels in the request
 * headers, not in the input.
 */
class PurchaseApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val twitchAccountManager: TwitchAccountManager,
    private val fusedLocaleProvider: FusedLocaleProvider,
    private val parser: PurchaseParser,
    @Named("DeviceId") private val deviceId: String
) : PurchaseApi {

    /**
     * The state is polled while an order completes, so each call goes to the network first.
     */
    override fun getPurchaseOrderState(purchaseOrderUuid: String): Single<PurchaseOrderState> {
        return gqlService.singleForQuery(
            PurchaseOrderStatusQuery(purchaseOrderUuid),
            parser::parsePurchaseOrderState,
            networkFirst = true
        )
    }

    /**
     * The callers pass the offer id first and the store product id second. The price is sent in micro units as the store reports it, with the
     * device id and the country as tracking data. A gift goes to [recipientUserId] when one is
     * given; a purchase with no channel carries no channel tag.
     */
    override fun processAndroidPayment(
        offerId: String,
        skuId: String,
        channelId: String?,
        processPaymentReceipt: ProcessPaymentReceipt,
        quantity: Int,
        recipientUserId: String?,
        giftAnonymously: Boolean
    ): Single<ProcessPaymentResponse> {
        val input = ProcessAndroidPaymentInput(
            giftRecipientUserIDs = Optional.presentIfNotNull(recipientUserId?.let { listOf(it) }),
            offerID = offerId,
            purchasingUserID = twitchAccountManager.userId.toString(),
            quantity = quantity,
            receiptData = AndroidReceiptDataInput(
                currency = processPaymentReceipt.currencyCode,
                price = processPaymentReceipt.priceAmountMicros.toString(),
                rawReceipt = processPaymentReceipt.purchaseJson,
                signedReceipt = processPaymentReceipt.signature,
                units = AndroidCurrencyUnits.MICRO_UNITS
            ),
            tagBindings = listOfNotNull(channelId?.let { OfferTagBindingInput(key = CHANNEL_ID_TAG, value = it) }),
            trackingData = Optional.Present(
                AndroidPaymentTrackingDataInput(
                    deviceID = Optional.Present(deviceId),
                    locale = Optional.Present(fusedLocaleProvider.countryCodeFromIp)
                )
            )
        )
        return gqlService.singleForMutation(
            ProcessAndroidPaymentMutation(input),
            parser::parseProcessPaymentResponse,
            retryWithBackoff = false
        )
    }

    /**
     * The callers pass the offer id, the quantity, the channel id and the product id, in that
     * order (the interface names them otherwise). The units are bought for the logged-in user,
     * bound to the channel and the product as the offer itself is looked up.
     */
    override fun processPurchaseOffer(
        offerId: String,
        quantity: Int,
        channelId: String,
        productId: String
    ): Single<ProcessPaymentResponse> {
        val input = PurchaseOfferInput(
            offerID = offerId,
            paymentSession = PaymentSession(deviceID = Optional.Present(deviceId)),
            purchasingUserID = twitchAccountManager.userId.toString(),
            quantity = quantity,
            tagBindings = listOf(
                OfferTagBindingInput(key = CHANNEL_ID_TAG, value = channelId),
                OfferTagBindingInput(key = PRODUCT_ID_TAG, value = productId)
            )
        )
        return gqlService.singleForMutation(
            PurchaseOfferMutation(input),
            parser::parsePurchaseOfferResponse,
            retryWithBackoff = false
        )
    }

    /**
     * Each store purchase is sent with its order id as the unacknowledged purchase id, its token
     * and its product (sku).
     */
    override fun revokePurchases(revokePurchaseModels: List<RevokePurchaseModel>): Single<List<RevokeUnacknowledgedPurchaseResponse>> {
        val input = RevokeUnacknowledgedPurchasesInput(
            unacknowledgedPurchases = Optional.Present(
                revokePurchaseModels.map {
                    UnacknowledgedPurchase(
                        productID = it.sku,
                        token = it.purchaseToken,
                        unacknowledgedPurchaseID = it.orderId
                    )
                }
            ),
            userID = twitchAccountManager.userId.toString()
        )
        return gqlService.singleForMutation(
            RevokeUnacknowledgedPurchasesMutation(input),
            parser::parseRevokeUnacknowledgedPurchasesResponse
        )
    }

    companion object {
        private const val CHANNEL_ID_TAG = "channel_id"
        private const val PRODUCT_ID_TAG = "product_id"
    }
}
