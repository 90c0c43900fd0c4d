package tv.twitch.android.dashboard

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import dagger.android.HasAndroidInjector
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.feature.viewer.main.R as MainR
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.chat.R as ChatR
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.navigation.FragmentRouter
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.startLocalChat
import tv.twitch.android.testing.viewsOf

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class DashboardGraphTest {

    @Test
    fun theMainScreensGraphInjectsTheDashboardOfTheChannelItWasOpenedFor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        (ApplicationContext.instance.context as HasAndroidInjector).androidInjector().inject(activity)
        val channel = ChannelModel(id = 7, name = "chan", displayName = "Chan")
        // The arguments DashboardRouterImpl gives the fragment it opens.
        val fragment = DashboardFragment().apply {
            arguments = Bundle().apply { putParcelable("channelInfo", channel) }
        }

        activity.androidInjector().inject(fragment)

        // The dashboard's subcomponent read the channel from the arguments and built its presenter
        // with the chat screen's graph (chat, leaderboards, highlights, hype train, points, goals).
        assertEquals("chan", fragment.channelInfo.name)
        assertNotNull(fragment.dashboardPresenter)
        // Its view holds chat's view in the chat slot of its layout.
        val view = DashboardViewDelegate.create(activity, activity.layoutInflater, null, fragment.experience)
        assertEquals(view.contentView.findViewById<View>(R.id.chat_view_delegate), view.chatViewDelegate.contentView)
    }

    @Test
    fun theStreamManagerSettlesWithItsMenuItemShown() {
        val gql = LocalGqlServer().apply { start() }
        try {
            TwitchAccountManager().apply {
                setAuthToken("token")
                userId = 7
                username = "chan"
            }
            val host = MainScreenHost.start()
            DashboardRouterImpl(FragmentRouter()).showDashboard(host, ChannelModel(id = 7, name = "chan", displayName = "Chan"), "creator_dashboard")
            val toolbar = host.findViewById<Toolbar>(MainR.id.toolbar)
            fun shown() = toolbar.menu.findItem(MainR.id.manage_stream)?.isVisible == true

            // Task by task, at most 2,000 (the page takes some 150): idling never returns while the
            // menu is built again without end.
            val looper = shadowOf(Looper.getMainLooper())
            var tasks = 0
            while (!(looper.isIdle && shown()) && tasks++ < 2_000) looper.runOneTask()
            assertTrue("the stream manager's menu item is not shown", shown())
            assertTrue("the stream manager's menu is built again without end", looper.isIdle)
        } finally {
            gql.stop()
        }
    }

    /**
     * In the stream manager's chat (expanded by a tap), "/marker great puzzle solve" adds a stream marker with
     * that description and the chat confirms it; a marker the server refuses (the channel not live) is told there.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aMarkerCommandInTheStreamManagersChatIsConfirmedThereOrItsRefusalTold() = inTheStreamManagersChat { gql, send, shown ->
        gql.answers["CreateVideoBookmarkMutation"] = """{"createVideoBookmark":{"error":null}}"""
        send("/marker great puzzle solve")
        val marker = gql.variablesOf("CreateVideoBookmarkMutation").getJSONObject("input")
        assertEquals("7" to "great puzzle solve", marker.getString("channelID") to marker.getString("description"))
        awaitOnMain({ "the chat does not confirm the marker" }) { shown("Stream marker added: great puzzle solve") }

        gql.answers["CreateVideoBookmarkMutation"] = """{"createVideoBookmark":{"error":{"code":"BROADCASTER_NOT_LIVE"}}}"""
        send("/marker one more")
        awaitOnMain({ "the chat does not tell the marker's refusal" }) { shown("Markers can only be added while the channel is live.") }
    }

    /**
     * In the stream manager's chat, whose USERSTATE is the broadcaster's (mod=0), "/raid cozyotter" looks up cozyotter's id and
     * starts a raid of it from channel 7, and the chat says so; a raid the server refuses is told there.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aRaidCommandInTheStreamManagersChatStartsTheRaidOrItsRefusalIsTold() = inTheStreamManagersChat { gql, send, shown ->
        gql.answers["UserIdQuery"] = """{"user":{"id":"88"}}"""
        gql.answers["CreateRaidMutation"] = """{"createRaid":{"error":null,"notices":{"isMature":false,"hasRestrictedChat":false}}}"""
        send("/raid cozyotter")
        assertEquals("cozyotter", gql.variablesOf("UserIdQuery").getString("login"))
        val raid = gql.variablesOf("CreateRaidMutation").getJSONObject("input")
        assertEquals("7" to "88", raid.getString("sourceID") to raid.getString("targetID"))
        awaitOnMain({ "the chat does not say the raid started" }) { shown("Raid started.") }

        gql.answers["CreateRaidMutation"] = """{"createRaid":{"error":{"code":"INVALID_CHANNEL"},"notices":null}}"""
        send("/raid cozyotter")
        awaitOnMain({ "the chat does not tell the raid's refusal" }) { shown("That channel cannot be raided.") }
    }

    /**
     * Channel 7's stream manager, opened by its user "chan" with its chat on the local servers expanded by a tap: [use] gets the
     * GraphQL server, a send from the chat's input and whether given words show whole in the chat.
     */
    private fun inTheStreamManagersChat(use: (gql: LocalGqlServer, send: (String) -> Unit, shown: (String) -> Boolean) -> Unit) {
        val gql = LocalGqlServer().apply { start() }
        val irc = MockWebServer()
        startLocalChat(irc, "hello from the local server")
        try {
            TwitchAccountManager().apply {
                setAuthToken("token")
                userId = 7
                username = "chan"
            }
            val host = MainScreenHost.start()
            DashboardRouterImpl(FragmentRouter()).showDashboard(host, ChannelModel(id = 7, name = "chan", displayName = "Chan"), "creator_dashboard")
            val shown = { words: String -> host.findViewById<View?>(ChatR.id.chat_message_recycler_view)?.viewsOf<TextView>()?.any { it.sized() != null && words in it.text } == true }
            awaitOnMain({ "the stream manager's chat shows no message" }) { shown("hello from the local server") }
            host.findViewById<View>(R.id.chat_click_interceptor).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            use(gql, { command: String ->
                host.findViewById<EditText>(ChatR.id.message_input).setText(command)
                awaitOnMain({ "the chat offers no send button" }) { host.findViewById<View?>(ChatR.id.message_send).sized() != null }
                host.findViewById<View>(ChatR.id.message_send).performClick()
            }, shown)
        } finally {
            gql.stop()
            irc.shutdown()
            System.clearProperty("network.url.chat")
            ExperimentCache.setFetchedMiniExperimentsMap(null)
        }
    }
}
