package tv.twitch.android.shared.subscriptions.purchasers

import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftType

/**
 * The server-side check of a gift purchase: started, completed (with what was given to whom),
 * or failed.
 */
sealed class GiftSubscriptionPurchaseEvent {
    object OnVerificationStarted : GiftSubscriptionPurchaseEvent()

    data class OnVerificationCompleted(
        val giftType: GiftType,
        val quantity: Int?,
        val message: String?
    ) : GiftSubscriptionPurchaseEvent()

    object OnVerificationFailed : GiftSubscriptionPurchaseEvent()
}
