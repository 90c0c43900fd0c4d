/*
 * Renders a loaded channel and follow state into the extended metadata view under Robolectric,
 * then checks which button containers are shown. It then checks that a layout-state change
 * reparents the view's root. Rendering and layout are separate calls, so visibility is checked
 * after rendering, and parent and visibility after layout.
 */
package tv.twitch.android.feature.theatre.metadata

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.MetadataLayoutState
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.subscriptions.ExtendedSubButtonState
import tv.twitch.android.shared.subscriptions.UserFollowSubState

@RunWith(RobolectricTestRunner::class)
class ExtendedPlayerMetadataViewDelegateTest {

    @Test
    fun followedChannelShowsNotificationsAndMovesToLandscape() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val portrait = FrameLayout(activity)
        val landscape = FrameLayout(activity)
        // The same portrait frame fills both of the first two container arguments. The landscape
        // frame is the one the root is expected to end up in.
        val viewDelegate = ExtendedPlayerMetadataViewDelegate.create(activity, portrait, portrait, landscape)
        val metadata = VideoMetadataModel.Builder().setChannelName("Ann").setTitle("Speedrun").build()

        viewDelegate.render(
            ExtendedPlayerMetadataPresenter.State.ModelsAndUserStatusLoaded(
                metadata, ChannelModel(id = 2), UserFollowSubState(true, true, true, ExtendedSubButtonState.Shown(true, true))
            )
        )
        val root = viewDelegate.contentView
        assertEquals(View.GONE, root.findViewById<View>(R.id.extended_follow_button_container).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.extended_notification_button_container).visibility)
        // The subscribe container is read as a TextView, so its label is checked directly.
        assertEquals("Subscribed", root.findViewById<TextView>(R.id.extended_subscribe_button_container).text.toString())

        // This layout state both moves the root under the landscape frame and hides it.
        viewDelegate.layoutPlayerMetadataForState(MetadataLayoutState(false, true, PlayerMode.VIDEO_AND_CHAT, false, false, false))
        assertSame(landscape, root.parent)
        assertEquals(View.GONE, root.visibility)
    }
}
