/*
 * Starts a main screen host under GraphTestApplication, opens the stream info editor through
 * StreamInfoRouterImpl, and clicks its category row. Each awaitOnMain call is given a condition on
 * the host's fragment manager. The first requires a StreamInfoFragment with a view, since
 * findViewById needs one. The second requires a GamesSearchDialogFragment among the fragments.
 */
package tv.twitch.android.shared.streaminfo

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.gamesearch.GamesSearchDialogFragment
import tv.twitch.android.shared.gamesearch.R
import tv.twitch.android.shared.navigation.FragmentRouter
import tv.twitch.android.shared.streaminfo.router.StreamInfoRouterImpl
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain

/** The stream info editor that the main screen's router opens, with its category picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class StreamInfoGraphTest {

    @Test
    fun tappingTheStreamInfosCategoryRowOpensTheCategorySearch() {
        val host = MainScreenHost.start()

        // The channel model carries only an ID, a name and a display name.
        StreamInfoRouterImpl(FragmentRouter()).showStreamInfo(host, ChannelModel(id = 7, name = "chan", displayName = "Chan"), null)
        awaitOnMain { host.supportFragmentManager.fragments.any { it is StreamInfoFragment && it.view != null } }
        // single() fails if more than one StreamInfoFragment was added.
        val info = host.supportFragmentManager.fragments.filterIsInstance<StreamInfoFragment>().single()

        // The row ID comes from the gamesearch module's R imported above, not from this package's
        // resources.
        info.requireView().findViewById<View>(R.id.game_search_click_layout).performClick()

        awaitOnMain { host.supportFragmentManager.fragments.any { it is GamesSearchDialogFragment } }
    }
}
