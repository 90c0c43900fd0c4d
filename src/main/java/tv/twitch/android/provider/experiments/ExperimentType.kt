/*
 * Lists the kinds of id an experiment is bucketed by, each with its string value.
 */
package tv.twitch.android.provider.experiments

import androidx.annotation.Keep

@Keep
enum class ExperimentType(val value: String) {
    DEVICE_ID("device_id"),
    USER_ID("user_id"),
    CHANNEL_ID("channel_id")
}
