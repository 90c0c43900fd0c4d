/*
 * Model holding one flag: whether the subscription will renew.
 */
package tv.twitch.android.shared.subscriptions.pub.models

import androidx.annotation.Keep

@Keep
data class SubscriptionCancelVisageResponse(val willRenew: Boolean)
