/*
 * Creates a new BillingClient on every call, still unconnected, so the caller must connect it
 * before use. enablePendingPurchases lets the store report purchases whose payment completes
 * later, and the library refuses to build a client without it.
 */
package tv.twitch.android.shared.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import javax.inject.Inject

/**
 * Builds the Play Billing client that purchase updates are reported through.
 */
class BillingClientProvider @Inject constructor(
    private val context: Context
) {
    fun createBillingClient(purchasesUpdatedListener: PurchasesUpdatedListener): BillingClient =
        BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
}
