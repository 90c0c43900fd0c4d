package tv.twitch.android.shared.community.points.models

/**
 * Which pick buttons a prediction shows the user: none, the buttons that stake points, or the
 * spectator's buttons that stake none.
 */
enum class PredictionButtonType {
    INVISIBLE,
    PREDICTION,
    SPECTATOR
}
