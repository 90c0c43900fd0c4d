/*
 * Pairs a simple quality option with the stream quality parameters that belong to it.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple

import tv.twitch.android.app.broadcast.quality.StreamQualityParams

data class SimpleQualityButtonViewModel(
    val simpleOption: SimpleQualityOption,
    val streamQualityParams: StreamQualityParams
)
