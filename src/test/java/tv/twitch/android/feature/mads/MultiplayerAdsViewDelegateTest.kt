package tv.twitch.android.feature.mads

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A logged-out vote asks the viewer to log in with the choices shown; a completed poll collapses and hides its toggle.
 */
@RunWith(RobolectricTestRunner::class)
class MultiplayerAdsViewDelegateTest {

    @Test
    fun loggedOutVoteAsksToLogInAndCompletedPollCollapses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val viewDelegate = MultiplayerAdsViewDelegate.createAndAddToContainer(FrameLayout(activity))
        val subtitle = viewDelegate.contentView.findViewById<TextView>(R.id.multiplayer_ads_subtitle)

        viewDelegate.render(
            MultiplayerAdsViewDelegate.ViewState.Updating("Pick one", emptyList(), true, false, null, 3, true, true)
        )
        assertEquals("Log in to vote", subtitle.text.toString())
        assertEquals(View.VISIBLE, subtitle.visibility)

        viewDelegate.render(MultiplayerAdsViewDelegate.ViewState.Complete)
        assertEquals(View.GONE, subtitle.visibility)
        assertEquals(View.GONE, viewDelegate.contentView.findViewById<View>(R.id.multiplayer_ads_toggle_collapse).visibility)
    }
}
