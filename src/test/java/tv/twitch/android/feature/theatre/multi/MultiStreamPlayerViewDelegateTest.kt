/*
 * Creates a multi-stream player view delegate with a cap of two players. It checks how the
 * delegate's overlay frame and playback surface container follow whichever player is chosen as
 * primary. Until a primary is set, the delegate's frame has no parent and it has no playback view.
 */
package tv.twitch.android.feature.theatre.multi

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.app.core.Experience
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences

@RunWith(RobolectricTestRunner::class)
class MultiStreamPlayerViewDelegateTest {

    @Test
    fun playerCountIsCappedAndFramesFollowThePrimaryPlayer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val preferences = TheatreLayoutPreferences(activity, activity.getSharedPreferences("theatre", Context.MODE_PRIVATE))
        val helper = LandscapeChatHelper(activity, preferences, Experience.getInstance())
        val delegate = MultiStreamPlayerViewDelegate.createAndAddToContainer(activity, FrameLayout(activity), 2, helper)

        // Asking for five players yields only two, matching the cap passed at creation.
        val players = delegate.createStreamPlayerViewDelegates(5)
        assertEquals(2, players.size)
        // No primary yet: a detached frame, and no playback view.
        assertNull(delegate.overlayFrame.parent)
        assertNull(delegate.playbackView)

        // Choosing the second player makes the delegate expose that player's frame and surface
        // container as its own.
        delegate.updatePrimaryPlayerViewDelegate(players[1])
        assertSame(players[1].overlayFrame, delegate.overlayFrame)
        assertSame(players[1].playbackSurfaceContainer, delegate.playbackSurfaceContainer)
    }
}
