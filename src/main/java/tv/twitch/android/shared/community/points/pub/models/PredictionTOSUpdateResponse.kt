/*
 * Lists the outcomes of a prediction TOS update: success or unknown.
 */
package tv.twitch.android.shared.community.points.pub.models

enum class PredictionTOSUpdateResponse {
    SUCCESS, UNKNOWN
}
