package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.Keep

/**
 * The colour an outcome is drawn in; a colour this client does not know is UNKNOWN.
 */
@Keep
enum class PredictionColor {
    BLUE, PINK, GREEN, ORANGE, PURPLE, GREY, UNKNOWN
}
