/*
 * Implements BillingClient by answering every call at once with an OK result, without contacting
 * Google Play. Product queries return a fixed catalogue built from JSON string resources: one
 * template SKU and one purchasable tier-1 SKU per DebugSubOfferType, plus five gift SKUs.
 * Launching a purchase only shows an informational dialog on the activity's main looper and
 * produces no purchase. queryPurchases always reports an empty list, so callers never see owned
 * items.
 */
package tv.twitch.android.shared.billing.debug

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.shared.billing.R
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.core.resources.R as CoreR

class DebugBillingClient : BillingClient() {

    /**
     * Shared OK result, built once because it holds no per-call data, and reused by every override
     * that reports a result.
     */
    private val billingResultOk = BillingResult.newBuilder().setResponseCode(
        BillingClient.BillingResponseCode.OK
    ).build()

    /**
     * Reports ready unconditionally. Together with the empty startConnection, which never invokes
     * the listener, no connection step is needed before use.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun startConnection(listener: BillingClientStateListener) {

    }

    /**
     * Posting to the activity's main looper lets the dialog be shown on the UI thread whatever
     * thread calls this. OK is returned before the dialog appears, and no purchase update follows.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        Handler(activity.mainLooper).post {
            makeDialog(
                activity,
                "Debug: Launch Google Billing",
                "Price: ${params.skuDetails.price} , Interval: ${params.skuDetails.subscriptionPeriod}"
            )
        }

        return billingResultOk
    }

    /**
     * Every SKU type yields OK with an empty list, so no owned or pending purchase is ever
     * reported.
     */
    override fun queryPurchases(skuType: String): Purchase.PurchasesResult {
        return Purchase.PurchasesResult(billingResultOk, listOf())
    }

    /**
     * The SKU list and type in params are ignored. All 19 entries (7 template, 7 purchasable, 5
     * gift) are always returned, so any filtering by SKU falls to the caller.
     */
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val context = ApplicationContext.instance.context

        val fullList = createSubsTemplateSkuDetails(context) +
            createSubsPurchasableSkuDetails(context) +
            createGiftSkuDetails(context)

        // A fresh result carrying the same OK code is built here. The listener runs synchronously
        // on the calling thread, before this method returns.
        listener.onSkuDetailsResponse(
            BillingResult.newBuilder().setResponseCode(billingResultOk.responseCode).build(),
            fullList
        )
    }

    /**
     * Entries follow the enum constants in declaration order, each filled with that offer's
     * template SKU.
     */
    private fun createSubsTemplateSkuDetails(context: Context): List<SkuDetails> {
        return listOf(
            createTier1TemplateSubSkuDetails(context, DebugSubOfferType.Default),
            createTier1TemplateSubSkuDetails(context, DebugSubOfferType.OneMonthLow),
            createTier1TemplateSubSkuDetails(context, DebugSubOfferType.OneMonthHigh),
            createTier1TemplateSubSkuDetails(context, DebugSubOfferType.ThreeMonthsLow),
            createTier1TemplateSubSkuDetails(context, DebugSubOfferType.ThreeMonthsHigh),
            createTier1TemplateSubSkuDetails(context, DebugSubOfferType.SixMonthsLow),
            createTier1TemplateSubSkuDetails(context, DebugSubOfferType.SixMonthsHigh)
        )
    }

    private fun createSubsPurchasableSkuDetails(context: Context): List<SkuDetails> {
        return listOf(
            createTier1PurchaseSubSkuDetails(context, DebugSubOfferType.Default),
            createTier1PurchaseSubSkuDetails(context, DebugSubOfferType.OneMonthLow),
            createTier1PurchaseSubSkuDetails(context, DebugSubOfferType.OneMonthHigh),
            createTier1PurchaseSubSkuDetails(context, DebugSubOfferType.ThreeMonthsLow),
            createTier1PurchaseSubSkuDetails(context, DebugSubOfferType.ThreeMonthsHigh),
            createTier1PurchaseSubSkuDetails(context, DebugSubOfferType.SixMonthsLow),
            createTier1PurchaseSubSkuDetails(context, DebugSubOfferType.SixMonthsHigh)
        )
    }

    /**
     * Each gift resource is a complete JSON string with no format arguments, so none of these
     * entries draw on DebugSubOfferType.
     */
    private fun createGiftSkuDetails(context: Context): List<SkuDetails> {
        return listOf(
            SkuDetails(context.getString(R.string.one_gift_sku_json)),
            SkuDetails(context.getString(R.string.two_gift_sku_json)),
            SkuDetails(context.getString(R.string.five_gift_sku_json)),
            SkuDetails(context.getString(R.string.ten_gift_sku_json)),
            SkuDetails(context.getString(R.string.fifty_gift_sku_json)),
        )
    }

    /**
     * Fills the template JSON resource positionally with SKU, price, micro price and interval, so
     * the resource's placeholders must follow that order. For example, OneMonthHigh gives
     * template3.tier1, 6.99, 6990000, P1M.
     */
    private fun createTier1TemplateSubSkuDetails(
        context: Context,
        type: DebugSubOfferType
    ): SkuDetails {
        return SkuDetails(
            context.getString(
                R.string.tier1_sub_template_sku_json,
                type.templateSku,
                type.price,
                type.priceMicro,
                type.interval
            )
        )
    }

    /**
     * Same as the template builder but with the purchasable SKU and another resource. For example,
     * ThreeMonthsLow gives group1.tier1.3month, 16.47, 16470000, P3M.
     */
    private fun createTier1PurchaseSubSkuDetails(
        context: Context,
        type: DebugSubOfferType,
    ): SkuDetails {
        return SkuDetails(
            context.getString(
                R.string.tier1_sub_purchasable_sku_json,
                type.purchaseSku,
                type.price,
                type.priceMicro,
                type.interval
            )
        )
    }

    /**
     * Echoes the given purchase token with OK, so any consume succeeds immediately whatever the
     * token.
     */
    override fun consumeAsync(consumeParams: ConsumeParams, listener: ConsumeResponseListener) {
        listener.onConsumeResponse(billingResultOk, consumeParams.purchaseToken)
    }

    /**
     * Acknowledges any purchase synchronously with OK.
     */
    override fun acknowledgePurchase(
        params: AcknowledgePurchaseParams,
        listener: AcknowledgePurchaseResponseListener
    ) {
        listener.onAcknowledgePurchaseResponse(billingResultOk)
    }

    /**
     * With no primary button the dialog is informational only.
     */
    private fun makeDialog(activity: Activity, title: CharSequence, message: CharSequence) {
        TwitchAlertDialog.create(
            activity,
            CoreR.drawable.cheermote_vohiyo,
            title = title,
            message = message,
            primaryButtonModel = null
        ).show()
    }
}
