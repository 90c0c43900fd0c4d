package tv.twitch.android.models.primelinking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the prime linking screens need to finish with a subscription to a channel: the channel,
 * the prime offer (when there is one) and the product.
 */
@Parcelize
data class PrimeLinkingModel(
    val channelId: Int,
    val channelName: String,
    val primeSubscriptionOfferId: String?,
    val productId: String
) : Parcelable
