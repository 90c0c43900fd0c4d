/*
 * Wires MultiplayerAdsDebugSettingsPresenter to the real inflated debug view and checks that edits
 * in the view land in MultiplayerAdsDebugProperties, which are backed by a SharedPreferences file.
 * The order matters: attach, then onActive, then idle the main looper before and after the edits
 * so that posted work and listeners run.
 */
package tv.twitch.android.shared.ads.debug

import android.os.Looper
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.shared.ads.R

/**
 * The multiplayer ads debug controls store what is picked: a cleared number falls back to its default, and the
 * spinners' entries name the presenter's types.
 */
@RunWith(RobolectricTestRunner::class)
class MultiplayerAdsDebugSettingsTest {

    @Test
    fun pickedSettingsAreStoredAndAClearedDelayFallsBackToItsDefault() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // Set before the view delegate inflates its layout, so the layout is inflated under an
        // AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val properties = MultiplayerAdsDebugProperties(activity, activity.getSharedPreferences("debug", 0))
        // A non-default start, so the 3 asserted later can only come from the fallback for a
        // cleared field.
        properties.startDelay = 9
        val viewDelegate = AdsDebugSettingsViewDelegate(LayoutInflater.from(activity), null)
        activity.setContentView(viewDelegate.contentView)
        val presenter = MultiplayerAdsDebugSettingsPresenter(properties)
        presenter.attach(viewDelegate.multiplayerAdsDebugSettingsViewDelegate)
        presenter.onActive()
        shadowOf(Looper.getMainLooper()).idle()

        viewDelegate.contentView.findViewById<EditText>(R.id.debug_mads_start_delayed).setText("")
        // Position 1 of each spinner maps to Constant and to false, in that order.
        viewDelegate.contentView.findViewById<Spinner>(R.id.debug_mads_progress_type).setSelection(1)
        viewDelegate.contentView.findViewById<Spinner>(R.id.debug_mads_is_bits_reward).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, properties.startDelay)
        assertEquals(MultiplayerAdsDebugSettingsPresenter.ProgressType.Constant, properties.progressType)
        assertEquals(false, properties.isBitsReward)
    }
}
