package tv.twitch.android.shared.subscriptions

/**
 * Stages the session data of a purchase together with its purchase and validation data.
 *
 * Note: This class contains no business logic or calculations, data only
 */
class CommercePurchaseTrackingModel(
        val sessionData: CommerceSessionTrackingData, // Immutable
        var purchaseData: CommercePurchaseTrackingData? = null,
        var validationData: CommercePurchaseValidationTrackingData? = null
)
