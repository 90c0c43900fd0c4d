package tv.twitch.android.shared.subscriptions

import java.util.UUID

import tv.twitch.android.models.commerce.CommercePurchaseScreen

/**
 * Tracking data of a single checkout session.
 *
 * Note: This class contains no business logic or calculations, data only
 */
class CommerceSessionTrackingData(
        val sessionId: UUID = UUID.randomUUID(),
        val source: CommercePurchaseScreen,
        var productType: CommerceProductType,
        val channelId: Int?,
        val isSubscribed: Boolean? = null,
        var chargeIntervalMonth: Int? = null
)
