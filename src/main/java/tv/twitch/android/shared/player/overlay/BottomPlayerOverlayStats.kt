/*
 * Two overlay stat variants: a live indicator with a drawable and optional text, or an uptime
 * counter from the stream start time.
 */
package tv.twitch.android.shared.player.overlay

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed interface BottomPlayerOverlayStats {
    data class LiveIndicator(
        @DrawableRes val indicatorDrawableResId: Int,
        @StringRes val indicatorText: Int?
    ): BottomPlayerOverlayStats
    data class UptimeCounter(val streamStartMillis: Long): BottomPlayerOverlayStats
}
