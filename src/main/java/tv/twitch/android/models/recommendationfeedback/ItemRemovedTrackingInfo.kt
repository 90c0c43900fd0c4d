/*
 * Holds the ids, feedback type and chosen reason recorded when a recommended item is removed.
 */
package tv.twitch.android.models.recommendationfeedback

import tv.twitch.android.models.RecommendationFeedbackType

data class ItemRemovedTrackingInfo(
    val feedbackId: String,
    val feedbackType: RecommendationFeedbackType,
    val sourceItemId: String,
    val feedbackReason: RecommendationFeedbackCategory
) {
    enum class RecommendationFeedbackCategory(val rawValue: String) {
        UNSPECIFIED("UNSPECIFIED"),
        NOT_INTERESTED("NOT_INTERESTED"),
        OFFENSIVE("OFFENSIVE"),
        ALREADY_WATCHED("ALREADY_WATCHED"),
        OTHER("OTHER"),
        /**
         * The backslash stops Kotlin string templating, so the raw value is the literal text
         * "$UNKNOWN".
         */
        UNKNOWN("\$UNKNOWN")
    }
}
