package tv.twitch.android.shared.subscriptions.models.web

import com.google.gson.annotations.SerializedName

/**
 * The answer to starting a web checkout: the page where the purchase is completed.
 */
data class WebViewSubscriptionPurchaseUrlResponse(
    @SerializedName("purchase_url") val purchaseUrl: String
)
