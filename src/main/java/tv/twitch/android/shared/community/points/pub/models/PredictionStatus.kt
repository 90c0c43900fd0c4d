/*
 * Lists the states a prediction can be in, including pending transitions.
 */
package tv.twitch.android.shared.community.points.pub.models

import androidx.annotation.Keep

@Keep
enum class PredictionStatus {
    ACTIVE, LOCKED, RESOLVE_PENDING, RESOLVED, CANCEL_PENDING, CANCELED, UNKNOWN
}
