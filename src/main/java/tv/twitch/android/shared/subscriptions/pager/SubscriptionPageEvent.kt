/*
 * Lists the events a subscription page can emit: purchase flow steps, finished personal or gift
 * purchases, an Amazon connect click that carries its product, and dismissal.
 */
package tv.twitch.android.shared.subscriptions.pager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel

sealed class SubscriptionPageEvent {

    object EnteringGooglePlayPurchaseFlow : SubscriptionPageEvent()
    object PurchaseProcessingInitiated : SubscriptionPageEvent()
    /**
     * Carries resource ids rather than resolved values, so the receiver must resolve the subtitle
     * string, color and drawable itself.
     */
    data class SubscriptionPurchased(
        val channelDisplayName: String,
        @StringRes val subtitleTextResId: Int,
        @ColorRes val colorResId: Int,
        @DrawableRes val drawableResId: Int
    ) : SubscriptionPageEvent()

    data class CommunityGiftSubscriptionPurchased(val quantity: Int) : SubscriptionPageEvent()
    /**
     * The recipient name is nullable, so handlers must cope with a gift that has no named
     * recipient.
     */
    data class StandardGiftSubscriptionPurchased(val recipientDisplayName: String?) : SubscriptionPageEvent()
    data class ConnectAmazonClicked(val product: SubscriptionProductViewModel) : SubscriptionPageEvent()
    object DismissClicked : SubscriptionPageEvent()
}
