/*
 * Describes one subscription benefit and derives two flags from its fields when it is built.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import java.util.Date

data class SubscriptionBenefitModel(
    private val id: String,
    val productId: String,
    val originId: String?,
    val platform: SubscriptionPlatform,
    val endsAt: Date?,
    val renewsAt: Date?,
    val isGift: Boolean,
    val isPrime: Boolean,
    val isAdFree: Boolean
) {
    /**
     * Declared in the body, so equals, hashCode and copy's parameters ignore it, though it still
     * follows platform.
     */
    val isAndroidSubscription = platform == SubscriptionPlatform.ANDROID
    /**
     * Any non-null renewal date counts as renewing, whatever endsAt holds.
     */
    val isRenewing = renewsAt != null
}
