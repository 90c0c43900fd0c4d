/*
 * Builds the multi-stream layout under Robolectric and hands it two stream view delegates. It then
 * checks that each stream's view is parented in the container matching its list position, and that
 * the unused third container is hidden.
 */
package tv.twitch.android.feature.theatre.multi

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences

@RunWith(RobolectricTestRunner::class)
class MultiStreamLayoutViewDelegateTest {

    @Test
    fun twoStreamsFillTheFirstContainersAndHideTheThird() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The layout needs a landscape chat helper, which is built from theatre layout preferences
        // backed by a private shared preferences file.
        val preferences = TheatreLayoutPreferences(activity, activity.getSharedPreferences("theatre", Context.MODE_PRIVATE))
        val layout = MultiStreamLayoutViewDelegate.create(activity, null, LandscapeChatHelper(activity, preferences, Experience.getInstance()))
        // Plain view delegates over empty frames; only their parent containers matter here.
        val streams = List(2) { BaseViewDelegate(activity, FrameLayout(activity)) }

        layout.addViews(streams)

        val root = layout.contentView
        assertSame(root.findViewById<ViewGroup>(R.id.container_1), streams[0].contentView.parent)
        assertSame(root.findViewById<ViewGroup>(R.id.container_2), streams[1].contentView.parent)
        // With two views, container 3 has nothing to hold and is set to GONE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.container_3).visibility)
    }
}
