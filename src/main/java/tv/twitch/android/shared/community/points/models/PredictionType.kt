package tv.twitch.android.shared.community.points.models

/**
 * How a pick on an outcome is made: with the default amount of points, with an amount the user
 * chose (CUSTOM), or by a spectator who stakes no points.
 */
enum class PredictionType {
    DEFAULT_PREDICTION,
    CUSTOM,
    SPECTATOR
}
