/*
 * Builds a real player overlay under Robolectric and checks how its mode label and rotate button
 * follow the player mode. The overlay gets a layout controller and a landscape chat helper that
 * share one helper instance. That helper reads a theatre-layout preference store. The same overlay
 * is then switched from chat-only to video-and-chat, so the test shows both that the label appears
 * and that leaving the mode undoes it.
 */
package tv.twitch.android.shared.player.overlay

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.app.core.Experience
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.chromecast.NoChromecast
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences

@RunWith(RobolectricTestRunner::class)
class PlayerOverlayViewDelegateTest {
    @Test
    fun chatOnlyModeLabelsTheModeAndVideoModeBringsBackTheRotateButton() {
        // The overlay's views are inflated with this context, so the application is wrapped in an
        // AppCompat theme instead of being used bare.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        // The preferences use a file named only for this test. Mode 0 is Context.MODE_PRIVATE.
        val prefs = TheatreLayoutPreferences(context, context.getSharedPreferences("overlay_test", 0))
        // This helper instance goes both to the OverlayLayoutController and to the overlay itself,
        // so both read the same landscape chat setting.
        val helper = LandscapeChatHelper(context, prefs, Experience.getInstance())
        val overlay = PlayerOverlayViewDelegate.create(context, null, OverlayLayoutController(helper), NoChromecast(), helper)
        val label = overlay.contentView.findViewById<TextView>(R.id.player_mode_label)
        val rotate = overlay.contentView.findViewById<View>(R.id.rotate_button)

        overlay.setupOverlayForCurrentMode(PlayerMode.CHAT_ONLY, null)
        assertEquals("Chat only" to View.VISIBLE, label.text.toString() to label.visibility)
        assertEquals(View.GONE, rotate.visibility)

        // Switching back on the same overlay checks that the next mode reverses chat-only: the
        // label is hidden again and the rotate button becomes visible.
        overlay.setupOverlayForCurrentMode(PlayerMode.VIDEO_AND_CHAT, null)
        assertEquals(View.GONE to View.VISIBLE, label.visibility to rotate.visibility)
    }
}
