package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import tv.twitch.android.shared.community.points.R

/**
 * The colour an outcome is drawn in; a colour this client does not know is UNKNOWN.
 */
@Keep
enum class PredictionColor {
    BLUE, PINK, GREEN, ORANGE, PURPLE, GREY, UNKNOWN;

    /**
     * The colour resource the outcome is drawn in; an UNKNOWN colour is drawn grey.
     */
    @get:ColorRes
    val colorResId: Int
        get() = when (this) {
            BLUE -> R.color.prediction_blue
            PINK -> R.color.prediction_pink
            GREEN -> R.color.prediction_green
            ORANGE -> R.color.prediction_orange
            PURPLE -> R.color.prediction_purple
            GREY, UNKNOWN -> R.color.prediction_grey
        }
}
