package tv.twitch.android.feature.profile.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.concurrent.thread
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.show
import tv.twitch.android.testing.viewsOf

/** The page whose child the chat tab is (its view model is the parent's). */
class ChatTabParent : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = CONTAINER }

    companion object {
        const val CONTAINER = 0x7f0f0001
    }
}

/**
 * A channel's chat tab as the main screen's graph builds it: its chat view is created, joins the
 * channel's chat through the chat library (the KMP_CHAT flag on) on a local IRC server, and shows
 * the message another viewer sends there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChannelChatViewJobTest {
    private val irc = MockWebServer()
    private val gql = LocalGqlServer()

    @After
    fun tearDown() {
        irc.shutdown()
        gql.stop()
        System.clearProperty("network.url.chat")
        ExperimentCache.setFetchedMiniExperimentsMap(null)
    }

    @Test
    fun theChatTabShowsAMessageReceivedInTheChannelsChat() {
        irc.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            private var nick = ""
            @Volatile private var welcomed = false

            override fun onMessage(webSocket: WebSocket, text: String) {
                val line = text.substringAfter(".tmi.twitch.tv ").trim()
                when (line.substringBefore(" ")) {
                    // The client reads the socket once its main thread is free (its readers start
                    // on the main dispatcher), so the server pings until the client answers before
                    // it welcomes the client, as IRC servers that check with a PING do.
                    "NICK" -> {
                        nick = line.substringAfter(" ")
                        thread(isDaemon = true) {
                            while (!welcomed && webSocket.send("PING :tmi.twitch.tv\r\n")) Thread.sleep(100)
                        }
                    }
                    "PONG" -> if (!welcomed) {
                        welcomed = true
                        webSocket.send(":tmi.twitch.tv 001 $nick :Welcome, GLHF!\r\n")
                    }
                    "JOIN" -> {
                        webSocket.send(":$nick!$nick@$nick.tmi.twitch.tv JOIN #somechannel\r\n")
                        webSocket.send(
                            "@display-name=Other;id=m-1;user-id=9 " +
                                ":other!other@other.tmi.twitch.tv PRIVMSG #somechannel :hello from the local server\r\n"
                        )
                    }
                }
            }
        }))
        irc.start()
        System.setProperty("network.url.chat", "ws://localhost:${irc.port}")
        gql.start()
        // The experiments as fetched: KMP_CHAT's model, its group overridden to the one that turns it on.
        ExperimentCache.setFetchedMiniExperimentsMap(
            mapOf(Experiment.KMP_CHAT.id to MiniExperimentModel(Experiment.KMP_CHAT.id, version = 1, experimentType = 1))
        )
        ExperimentDebugPreferencesFile(RuntimeEnvironment.getApplication())
            .overrideGroupForExperiment(Experiment.KMP_CHAT, Experiment.KMP_CHAT.onGroup)

        val host = MainScreenHost.start()
        val parent = host.show(ChatTabParent())
        val chat = ChannelChatViewFragment().apply {
            arguments = Bundle().apply { putParcelable("channel", ChannelModel(id = 5, name = "somechannel", displayName = "SomeChannel")) }
        }
        parent.childFragmentManager.beginTransaction().add(ChatTabParent.CONTAINER, chat).commitNow()

        val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_recycler_view)
        awaitOnMain({ "no message shown; the chat list holds ${list.adapter?.itemCount} items" }) {
            list.viewsOf<TextView>().any { it.text.contains("hello from the local server") }
        }
        assertTrue(list.viewsOf<TextView>().any { it.text.contains("Other") })
    }
}
