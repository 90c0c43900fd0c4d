/*
 * Collects the device's owned purchases from the billing client and pairs each with its SKU
 * details. For the in-app and subscription types separately, it queries purchases, builds a
 * details request from their SKUs, fetches the details map, then keeps only purchases whose SKU
 * has details. Both type pipelines are combined through Single.zip and their results concatenated.
 */
package tv.twitch.android.shared.billing.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.fetchers.BaseFetcher
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.models.PurchaseSkuDetails

class PurchaseFetcher @Inject constructor(
    private val billingClient: RxBillingClient
) : BaseFetcher<Unit, List<PurchaseSkuDetails>>(
    RefreshPolicy.createDefault()
) {
    /**
     * Currently identical to queryActivePurchases, so callers get every active purchase that has
     * details.
     */
    fun queryPurchasesToProcess(): Single<List<PurchaseSkuDetails>> {
        return queryActivePurchases()
    }

    fun queryActivePurchases(): Single<List<PurchaseSkuDetails>> {
        // If either type's Single errors, zip emits that error instead of a partial list; in-app
        // results come before subscriptions.
        return Single.zip(
            queryPurchaseSkuDetailsByType(BillingClient.SkuType.INAPP),
            queryPurchaseSkuDetailsByType(BillingClient.SkuType.SUBS),
            zipPurchaseSkuDetailsByType()
        )
    }

    private fun queryPurchaseSkuDetailsByType(
        purchaseType: String
    ): Single<List<PurchaseSkuDetails>> {
        // A non-OK response code yields an empty list for this type rather than an error, so the
        // other type can still succeed.
        return queryPurchaseBySkuType(purchaseType).flatMap { purchaseListResult ->
            when {
                // 0 is the billing library's OK response code
                purchaseListResult.responseCode != 0 ->
                    Single.just(emptyList())

                else -> {
                    // A null purchase list counts as no purchases; an empty list still sends a
                    // details request with no SKUs.
                    val purchases = purchaseListResult.purchasesList ?: emptyList()
                    val params = getSkuParamsForPurchases(purchases, purchaseType)
                    getSkuDetailsFromParams(params).flatMap { skuDetailsMap ->
                        Single.just(getSkuPurchasesFromDetailsMap(skuDetailsMap, purchases))
                    }
                }
            }
        }
    }

    private fun queryPurchaseBySkuType(skuType: String): Single<Purchase.PurchasesResult> {
        return billingClient.queryPurchases(skuType)
    }

    private fun getSkuParamsForPurchases(
        purchases: List<Purchase>,
        skuType: String
    ): SkuDetailsParams {
        return SkuDetailsParams
            .newBuilder()
            .setSkusList(purchases.map { it.sku })
            .setType(skuType)
            .build()
    }

    private fun getSkuDetailsFromParams(
        params: SkuDetailsParams
    ): Single<Map<String, SkuDetails>> {
        return billingClient.fetchSkuDetails(params)
    }

    private fun getSkuPurchasesFromDetailsMap(
        skuDetailsMap: Map<String, SkuDetails>,
        purchases: List<Purchase>
    ): List<PurchaseSkuDetails> {
        // Purchases whose SKU is absent from the map are dropped: three purchases with details for
        // two SKUs give two results.
        return purchases.mapNotNull { purchase ->
            skuDetailsMap[purchase.sku]?.let { skuDetails ->
                PurchaseSkuDetails(purchase, skuDetails)
            }
        }
    }

    private fun zipPurchaseSkuDetailsByType(): (
        List<PurchaseSkuDetails>,
        List<PurchaseSkuDetails>
    ) -> List<PurchaseSkuDetails> {
        return { inAppPurchases, subscriptionPurchases ->
            inAppPurchases + subscriptionPurchases
        }
    }
}
