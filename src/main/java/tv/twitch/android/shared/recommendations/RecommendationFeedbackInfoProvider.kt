package tv.twitch.android.shared.recommendations

import tv.twitch.android.models.ItemImpressionTrackingInfo

/**
 * A recommended item the user can give feedback on ("not interested"): the item's model and the
 * tracking info it was shown with.
 */
interface RecommendationFeedbackInfoProvider {
    val model: Any
    val trackingInfo: ItemImpressionTrackingInfo
}
