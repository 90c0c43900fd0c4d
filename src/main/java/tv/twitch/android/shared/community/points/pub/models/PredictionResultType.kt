/*
 * Lists the kinds of result a PredictionResult can carry.
 */
package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.Keep

@Keep
enum class PredictionResultType {
    LOSE, REFUND, WIN, UNKNOWN
}
