/*
 * Holds the request bodies for verifying an in-app purchase receipt, as a sealed hierarchy with
 * one data class per purchase kind. Every subclass carries the same receipt, signed receipt,
 * platform, device and price fields, and each adds its own extras and default type.
 */
package tv.twitch.android.shared.billing.models

import androidx.annotation.Keep
import java.util.Locale

@Keep
sealed class PurchaseVerificationRequestBody {
    abstract val android_iab_receipt: String
    abstract val signed_receipt: String
    abstract val platform: String
    abstract val device_id: String
    abstract val purchase_price: Int
    abstract val purchase_currency: String
    /**
     * Nullable only so OrphanedPurchase can leave it unset; Bits defaults to "bits", and both
     * subscription kinds default to "sub".
     */
    abstract val type: String?

    @Keep
    data class Bits(
        override val android_iab_receipt: String,
        override val signed_receipt: String,
        override val platform: String,
        override val device_id: String,
        override val purchase_price: Int,
        override val purchase_currency: String,
        override val type: String = "bits",
        val channel_category: String?
    ) : PurchaseVerificationRequestBody()

    /**
     * locale defaults to the device's default Locale, read when the object is constructed.
     */
    @Keep
    data class Subscription(
        override val android_iab_receipt: String,
        override val signed_receipt: String,
        override val platform: String,
        override val device_id: String,
        override val purchase_price: Int,
        override val purchase_currency: String,
        override val type: String = "sub",
        val product_id: String,
        val locale: Locale = Locale.getDefault(),
    ) : PurchaseVerificationRequestBody()

    /**
     * Shares type "sub" with Subscription, so giftType and the optional quantity and recipientId
     * are what set a gift apart.
     */
    @Keep
    data class GiftSubscription(
        override val android_iab_receipt: String,
        override val signed_receipt: String,
        override val platform: String,
        override val device_id: String,
        override val purchase_price: Int,
        override val purchase_currency: String,
        override val type: String = "sub",
        val product_id: String,
        val locale: Locale = Locale.getDefault(),
        val giftType: String,
        val quantity: Int?,
        val recipientId: String?
    ) : PurchaseVerificationRequestBody()

    /**
     * Adds no fields beyond the shared ones, and its type defaults to null rather than a kind
     * string.
     */
    @Keep
    data class OrphanedPurchase(
        override val android_iab_receipt: String,
        override val signed_receipt: String,
        override val platform: String,
        override val device_id: String,
        override val purchase_price: Int,
        override val purchase_currency: String,
        override val type: String? = null,
    ) : PurchaseVerificationRequestBody()
}
