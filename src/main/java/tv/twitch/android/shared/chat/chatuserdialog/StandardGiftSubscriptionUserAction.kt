package tv.twitch.android.shared.chat.chatuserdialog

import javax.inject.Inject
import tv.twitch.android.models.social.ChatUser
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser

/**
 * Wrapper around [GiftSubscriptionPurchaser] that decides how the gift subscription action
 * is shown for a chat user, based on the user's standard gift eligibility.
 */
class StandardGiftSubscriptionUserAction @Inject constructor(
    private val giftSubscriptionPurchaser: GiftSubscriptionPurchaser
) {

    fun isPurchasingAvailable() = giftSubscriptionPurchaser.isAvailable()

    /**
     * The row is visible whenever an eligible product id exists. Enabled follows canReceiveGift on
     * its own, so the row can show but be disabled.
     */
    fun getConfiguration(chatUser: ChatUser): GiftSubUserActionConfiguration {
        val product =
            chatUser.standardGiftEligibility.eligibleProductId
        return GiftSubUserActionConfiguration(
            isVisible = product != null,
            isEnabled = chatUser.standardGiftEligibility.canReceiveGift
        )
    }
}
