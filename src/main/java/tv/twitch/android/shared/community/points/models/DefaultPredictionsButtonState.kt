/*
 * Pairs two independent flags: default prediction button enabled, and custom amount enabled.
 */
package tv.twitch.android.shared.community.points.models

data class DefaultPredictionsButtonState(
        val isDefaultPredictionButtonEnabled: Boolean,
        val isCustomAmountEnabled: Boolean,
)
