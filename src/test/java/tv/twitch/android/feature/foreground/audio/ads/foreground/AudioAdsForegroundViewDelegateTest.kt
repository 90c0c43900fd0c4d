/*
 * Renders AudioAdsForegroundViewDelegate in a Robolectric-built activity with an AppCompat theme.
 * It renders an active ad first in VIDEO_AND_CHAT mode and then the same ad in CHAT_ONLY mode. The
 * local helper changes only the player mode, so the overlay's visibility difference comes from
 * mode alone. The arguments 3 and 0 render as "Ad 1 of 3", and the timer text "0:15" is shown in
 * parentheses.
 */
package tv.twitch.android.feature.foreground.audio.ads.foreground

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.feature.foreground.audio.ads.R
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.audio.ads.AudioAdsPresenter

/**
 * An active audio ad shows its pod position (1-based) and the time left; a player mode without an overlay hides it.
 */
@RunWith(RobolectricTestRunner::class)
class AudioAdsForegroundViewDelegateTest {

    @Test
    fun activeAdShowsPodPositionAndTimeLeftUnlessThePlayerModeHasNoOverlay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The theme is applied before the delegate is built from this activity, so its views are
        // inflated with AppCompat attributes.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val viewDelegate = AudioAdsForegroundViewDelegate(activity)
        fun active(mode: PlayerMode) = AudioAdsForegroundViewDelegate.ViewState.Active(
            AudioAdsPresenter.PlayerStatus(mode, isLandscape = false), 3, 0, "Advertiser", "", "0:15", false
        )

        viewDelegate.render(active(PlayerMode.VIDEO_AND_CHAT))
        val overlay = viewDelegate.contentView.findViewById<View>(R.id.audio_ad_overlay_view)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals("Ad 1 of 3", viewDelegate.contentView.findViewById<TextView>(R.id.ad_metadata_text).text.toString())
        assertEquals("(0:15)", viewDelegate.contentView.findViewById<TextView>(R.id.ad_timer).text.toString())

        viewDelegate.render(active(PlayerMode.CHAT_ONLY))
        // The overlay reference comes from the first render, so the same view is expected to be
        // hidden rather than replaced.
        assertEquals(View.GONE, overlay.visibility)
    }
}
