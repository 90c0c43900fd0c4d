/*
 * Holds a purchase with its SKU details, as a type distinct from PurchaseSkuDetails.
 */
package tv.twitch.android.shared.billing.models

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

data class PurchaseTrackingModel(val purchase: Purchase, val skuDetails: SkuDetails)
