/*
 * Picks how cheermotes are drawn: the image scale to use for a prefix, and a light or dark
 * background theme that follows night mode.
 */
package tv.twitch.android.shared.bits.cheermote

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.models.bits.Cheermote
import tv.twitch.android.models.bits.CheermoteBackgroundTheme

class CheermotesDisplayHelper @Inject constructor() {
    companion object {
        private const val DEFAULT_CHEERMOTE_SCALE = "1"
    }

    /**
     * Matches the prefix ignoring case and returns the scale numerically closest to the request,
     * the first one on a tie; with scales "1", "2" and "4" and a request of 2.6, "2" wins because
     * it is 0.6 away and "4" is 1.4 away.
     */
    fun getBestScaleForPrefix(cheermotes: List<Cheermote>, prefix: String, scale: Float): String {
        cheermotes
            .find { it.prefix.equals(prefix, ignoreCase = true) }
            ?.displayConfig
            ?.scales
            ?.minByOrNull { Math.abs(it.toDouble() - scale) }
            ?.let { return it }

        // Used when no cheermote matches, it has no display config, or its scale list is empty.
        return DEFAULT_CHEERMOTE_SCALE
    }

    fun getCheermoteBackgroundTheme(context: Context): CheermoteBackgroundTheme {
        return if (ThemeManager.isNightModeEnabled(context)) {
            CheermoteBackgroundTheme.Dark
        } else {
            CheermoteBackgroundTheme.Light
        }
    }
}
