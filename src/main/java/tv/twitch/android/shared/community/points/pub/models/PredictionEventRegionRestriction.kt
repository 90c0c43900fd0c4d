package tv.twitch.android.shared.community.points.pub.models

/**
 * Whether the viewer may take part in a prediction event from their region (or the category's).
 */
enum class PredictionEventRegionRestriction {
    NOT_BLOCKED,
    REGION_LOCKED,
    CATEGORY_REGION_LOCKED,
    UNKNOWN
}
