/*
 * Records Bits picker analytics under the injected screen name. Each of its calls logs a "tap" in
 * the "chat" section. trackSelectedCheer sends the cheer emote name as extras.
 * trackToggleBitsPicker logs an open or close detail and also reports the same change to
 * BitsTracker.
 */
package tv.twitch.android.shared.bits.picker

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.bits.BitsTracker

class BitsPickerTracker @Inject constructor(
        @param:Named("screenName") private val screenName: String,
        private val bitsTracker: BitsTracker,
        private val pageViewTracker: PageViewTracker
) {

    fun trackSelectedCheer(cheerEmoteName: String) {
        pageViewTracker.uiInteraction(
                screenName = screenName,
                interaction = "tap",
                section = "chat",
                detail = "cheer_emote_cell",
                extras = cheerEmoteName
        )
    }

    fun trackToggleBitsPicker(isVisible: Boolean) {
        pageViewTracker.uiInteraction(
                screenName = screenName,
                interaction = "tap",
                section = "chat",
                detail = if (isVisible) "bits_button_open" else "bits_button_close"
        )
        // Each toggle sends two events, one to each tracker, both chosen by the same isVisible
        // flag.
        bitsTracker.trackBitsCardInteraction(if (isVisible) "menu_open" else "menu_close")
    }
}
