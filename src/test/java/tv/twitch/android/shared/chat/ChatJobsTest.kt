/*
 * Runs ChatController2 over a connection manager from the chat library. The manager's
 * SDKWebSocketImpl connects to a MockWebServer that plays a scripted IRC server. chat() queues one
 * scripted socket, starts the server and returns the controller, and await polls a condition for
 * up to ten seconds. Every command line the client sends is recorded in the shared sent queue,
 * which the tests read to check what went out and in what order. Library work runs on a
 * single-thread dispatcher that tearDown closes together with the server. The last three tests
 * call the tokenizer, the chat header and the moderation API directly.
 */
package tv.twitch.android.shared.chat

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import java.util.concurrent.Executors
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.chat.AutoModMessageFlags
import tv.twitch.android.models.chat.MessageToken.BitsToken
import tv.twitch.android.models.chat.MessageToken.EmoticonToken
import tv.twitch.android.models.chat.MessageToken.TextToken
import tv.twitch.android.models.chat.MessageToken.UrlToken
import tv.twitch.android.models.UserModel
import tv.twitch.android.sdk.ChannelState
import tv.twitch.android.sdk.SDKWebSocketImpl
import tv.twitch.android.shared.api.pub.moderation.BanUserResponseCode
import tv.twitch.android.shared.api.two.moderation.ModerationApiImpl
import tv.twitch.android.shared.api.two.moderation.ModerationResponseParser
import tv.twitch.android.shared.chat.chatheader.ChatHeaderViewDelegate
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.chat.library.ChannelEvent
import tv.twitch.chat.library.ChatConnectionManagerFactory
import tv.twitch.chat.library.UserEmoteSetsRepository
import tv.twitch.chat.library.model.ChatMessageBadge
import tv.twitch.chat.library.model.ChatRestrictionReason
import tv.twitch.chat.library.model.EmoteSet
import tv.twitch.chat.library.model.MessageToken
import tv.twitch.chat.library.model.ChannelState as LibraryChannelState
import tv.twitch.chat.library.tokenization.EmoteRange

/**
 * Live chat as the app runs it: the chat controller over the chat library, whose socket talks IRC
 * to a local server.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * A single server per test. chat() queues its first socket, and a test may queue a second one
     * before the client reconnects.
     */
    private val server = MockWebServer()
    /**
     * One thread runs all the library's coroutines. Closing it in tearDown stops that thread from
     * outliving the test.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Written from the server's socket thread and read from the test thread, so it has to be a
     * thread-safe queue. It holds each sent line with the user prefix removed.
     */
    private val sent = LinkedBlockingQueue<String>()
    @Volatile private var firstSocketClosed = false

    @After
    fun tearDown() {
        server.shutdown()
        dispatcher.close()
    }

    /** A chat server that welcomes the user, confirms the join (then sends afterJoin) and answers a sent message with another viewer's. */
    private fun chat(welcome: String = ":tmi.twitch.tv 001 viewer :Welcome, GLHF!", afterJoin: String = ""): ChatController2 {
        // The upgraded socket answers by command. NICK gets the welcome line, JOIN gets the join
        // confirmation followed by afterJoin, PART gets a part confirmation, and PRIVMSG gets a
        // tagged message from "other".
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // The library sends its lines with the user's prefix; the server keeps the command.
                val line = text.substringAfter(".tmi.twitch.tv ")
                sent.add(line)
                // The command is the first word. Commands not listed here, PASS among them, are
                // recorded but get no answer.
                when (line.substringBefore(" ")) {
                    "NICK" -> webSocket.send("$welcome\r\n")
                    "JOIN" -> webSocket.send(":viewer!viewer@viewer.tmi.twitch.tv JOIN #somechannel\r\n$afterJoin")
                    "PART" -> webSocket.send(":viewer!viewer@viewer.tmi.twitch.tv PART #somechannel\r\n")
                    "PRIVMSG" -> webSocket.send(
                        "@badges=subscriber/12;display-name=Other;emotes=25:0-4;id=m-1;user-id=9 " +
                            ":other!other@other.tmi.twitch.tv PRIVMSG #somechannel :Kappa hi @viewer\r\n"
                    )
                }
            }
            // The listener sees the first socket end here; the re-login test waits on this flag
            // before it opens the channel again.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                firstSocketClosed = true
            }
        }))
        server.start()
        ApplicationContext.instance.context = RuntimeEnvironment.getApplication()
        // An emote-set repository whose flow never emits, so the user has no emote sets.
        val noEmoteSets = object : UserEmoteSetsRepository {
            override fun observeEmoteSets(userId: Int) = emptyFlow<List<EmoteSet>>()
        }
        val socketUrl = "ws://localhost:${server.port}"
        // The manager receives a lambda rather than a socket, so it can build a fresh
        // SDKWebSocketImpl for each connection. The re-login test depends on this when it serves a
        // second scripted socket.
        val manager = ChatConnectionManagerFactory().create({ SDKWebSocketImpl(socketUrl) }, null, noEmoteSets, dispatcher)
        // The controller and the manager share the same single-thread dispatcher.
        return ChatController2(manager, dispatcher)
    }

    /**
     * Events and sent lines arrive on other threads, so the test polls: it returns the first
     * non-null result, or fails after the deadline and lists what the server received.
     */
    private fun <T : Any> await(find: () -> T?): T {
        // The deadline is 10_000 ms, matching the 10 s in the failure message.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 10 s; the server got $sent")
    }

    @Test
    fun joinsAChannelSendsAMessageAndReceivesATokenizedOne() {
        val chat = chat()
        // A copy-on-write list, because events are added on the emitter's thread while the test
        // thread reads the list.
        val events = CopyOnWriteArrayList<ChatChannelEvent>()
        chat.observeChannelEvents().subscribe { events.add(it) }
        // Logging in before connect makes the socket authenticate with this token, which goes out
        // as "PASS oauth:token".
        chat.logIn(UserModel(3, "viewer", "Viewer"), "token")

        // The third argument names the caller; the same string must be passed to disconnect later.
        chat.connect(5, "somechannel", "test")
        // takeIf yields null until the state is Connected, which keeps await polling.
        await { chat.getChannelState(5).takeIf { it == ChannelState.Connected } }
        assertTrue(sent.contains("PASS oauth:token"))
        assertTrue(sent.contains("JOIN #somechannel"))

        // sendMessage returns true when a connected channel accepts the text; the refused-login
        // test shows the false case.
        assertTrue(chat.sendMessage(5, "hello"))
        assertEquals("PRIVMSG #somechannel :hello", await { sent.firstOrNull { it.startsWith("PRIVMSG") } })

        // The other viewer's answer arrives tokenized: an emote, text and a mention of the local user.
        val message = await {
            events.filterIsInstance<ChatChannelEvent.ChannelMessagesReceived>().flatMap { it.messageList }
                .firstOrNull { it.messageInfo.userInfo.userName == "other" }
        }
        // "Kappa hi @viewer" splits into emote 25, the text " hi ", and "@viewer" as a mention
        // flagged true because it names the logged-in user "viewer".
        assertEquals(
            listOf(MessageToken.EmoteToken("Kappa", "25"), MessageToken.TextToken(" hi "), MessageToken.MentionToken("@viewer", "viewer", true)),
            message.messageInfo.tokens
        )
        // The tag badges=subscriber/12 becomes a single badge named subscriber with version 12.
        assertEquals(listOf(ChatMessageBadge("subscriber", "12")), message.messageInfo.badges)
        assertEquals("Other", message.messageInfo.userInfo.displayName)
    }

    @Test
    fun aSharedChannelIsLeftOnlyWhenItsLastScreenLeaves() {
        val chat = chat()
        chat.connect(5, "somechannel", "theatre")
        await { chat.getChannelState(5).takeIf { it == ChannelState.Connected } }
        // A second screen connecting to a channel that is already joined sends no second JOIN, as
        // the assertion at the end shows.
        chat.connect(5, "somechannel", "pip")

        chat.disconnect(5, "theatre")
        // "pip" still holds the channel after "theatre" leaves, so the message is still accepted.
        assertTrue(chat.sendMessage(5, "still here"))
        // The last holder leaving is what sends PART.
        chat.disconnect(5, "pip")

        assertEquals("PART #somechannel", await { sent.firstOrNull { it.startsWith("PART") } })
        assertEquals(listOf("JOIN #somechannel"), sent.filter { it.startsWith("JOIN") })
        // The queue keeps lines in the order they were sent, so the index check proves the message
        // went out before the PART.
        assertTrue(sent.indexOf("PRIVMSG #somechannel :still here") < sent.indexOf("PART #somechannel"))
    }

    /** Another user logged in: a channel left by the previous one is joined again over a socket logged in as the new user. */
    @Test
    fun aChannelJoinedBeforeAnotherUserLogsInIsJoinedAgainAsThatUser() {
        val chat = chat()
        chat.logIn(UserModel(3, "viewer", "Viewer"), "token")
        chat.connect(5, "somechannel", "test")
        await { chat.getChannelState(5).takeIf { it == ChannelState.Connected } }
        chat.disconnect(5, "test")
        // Waiting for Disconnected makes sure the channel is no longer joined when the user
        // changes.
        await { chat.getChannelState(5).takeIf { it == ChannelState.Disconnected } }
        // A second script for the next connection. It welcomes "other" and confirms the join, and
        // records lines the same way as the first.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                sent.add(text.substringAfter(".tmi.twitch.tv "))
                if (text.contains("NICK")) webSocket.send(":tmi.twitch.tv 001 other :Welcome, GLHF!\r\n")
                if (text.contains("JOIN")) webSocket.send(":other!other@other.tmi.twitch.tv JOIN #somechannel\r\n")
            }
        }))

        // Logging in as another user ends the first socket, which sets firstSocketClosed through
        // that socket's onFailure.
        chat.logIn(UserModel(4, "other", "Other"), "token2")
        // A user opens the channel after the log-in, once the old user's socket has closed.
        await { firstSocketClosed.takeIf { it } }
        chat.connect(5, "somechannel", "test")

        await { chat.getChannelState(5).takeIf { it == ChannelState.Connected } }
        // Exactly two PASS lines, in order: the first socket used token and the second used
        // token2.
        assertEquals(listOf("PASS oauth:token", "PASS oauth:token2"), sent.filter { it.startsWith("PASS") })
    }

    @Test
    fun theIdleDisconnectTimersThreadEndsWhenAChannelIsJoinedAgain() {
        // The live threads named "DisconnectTimer", taken from every thread in the JVM.
        fun timerThreads() = Thread.getAllStackTraces().keys.filter { it.name == "DisconnectTimer" }.toSet()
        val chat = chat()
        chat.connect(5, "somechannel", "test")
        await { chat.getChannelState(5).takeIf { it == ChannelState.Connected } }
        // A snapshot taken first, so only timer threads started by the coming disconnect are
        // counted.
        val before = timerThreads()
        chat.disconnect(5, "test")
        await { chat.getChannelState(5).takeIf { it == ChannelState.Disconnected } }
        // Leaving the last channel arms the idle disconnect on a new timer thread; joining cancels it.
        val armed = await { (timerThreads() - before).takeIf { it.isNotEmpty() } }
        chat.connect(5, "somechannel", "test")
        await { chat.getChannelState(5).takeIf { it == ChannelState.Connected } }
        // takeIf turns false into null, so await waits until every newly armed timer thread has
        // ended.
        await { armed.none { it.isAlive }.takeIf { it } }
    }

    @Test
    fun aViewerWhoIsNoSubscriberIsRestrictedWhenTheChannelGoesSubscribersOnly() {
        // A ROOMSTATE with room-id=5 and subs-only=1 arrives right after the join is confirmed.
        val chat = chat(afterJoin = "@room-id=5;subs-only=1 :tmi.twitch.tv ROOMSTATE #somechannel\r\n")
        val events = CopyOnWriteArrayList<ChatChannelEvent>()
        chat.observeChannelEvents().subscribe { events.add(it) }
        chat.logIn(UserModel(3, "viewer", "Viewer"), "token")

        chat.connect(5, "somechannel", "test")

        val info = await { events.filterIsInstance<ChatChannelEvent.ChannelInfoChanged>().firstOrNull() }
        // The only restriction reason set is subscribersOnly.
        assertEquals(ChatRestrictionReason(subscribersOnly = true), info.channelInfo.localUserRestriction)
    }

    @Test
    fun anActionTypedInCapitalsGoesOutWithoutItsCommand() {
        val chat = chat()
        chat.connect(5, "somechannel", "test")
        await { chat.getChannelState(5).takeIf { it == ChannelState.Connected } }

        // The command is typed as "/ME", in upper case.
        assertTrue(chat.sendMessage(5, "/ME waves"))

        assertEquals("PRIVMSG #somechannel :\u0001ACTION waves\u0001", await { sent.firstOrNull { it.startsWith("PRIVMSG") } })
    }

    @Test
    fun aRefusedLoginLeavesTheChannelDisconnectedWithTheLoginError() {
        // The NOTICE takes the place of the 001 welcome as the answer to NICK.
        val chat = chat(welcome = ":tmi.twitch.tv NOTICE * :Login authentication failed")
        val events = CopyOnWriteArrayList<ChatChannelEvent>()
        chat.observeChannelEvents().subscribe { events.add(it) }
        chat.logIn(UserModel(3, "viewer", "Viewer"), "expired")

        chat.connect(5, "somechannel", "test")

        val refused = await { events.filterIsInstance<ChatChannelEvent.ChannelStateChanged>().firstOrNull() }
        // The first state change is Disconnected with INVALID_LOGIN, so the login is refused
        // before any join.
        assertEquals(ChatChannelEvent.ChannelStateChanged(5, LibraryChannelState.Disconnected, ChannelEvent.ChatChannelStateChanged.Error.INVALID_LOGIN), refused)
        // A channel left disconnected accepts no message.
        assertFalse(chat.sendMessage(5, "hello"))
    }

    @Test
    fun aReplayedMessageIsTokenizedIntoItsCheerEmoteAndLinkWhileOnlyTheViewersOwnNameIsAMention() {
        // The account manager here has nobody logged in.
        val tokenizer = ChatMessageTokenizerWrapperImpl(TwitchAccountManager(RuntimeEnvironment.getApplication()))

        // "cheer100 " is 9 characters long, so Kappa covers indexes 9 to 13.
        val tokens = tokenizer.tokenizeMessage("cheer100 Kappa https://example.com @Someone", listOf(EmoteRange("25", 9, 13)), true, true, true, false)

        // The same single-space text token sits between the first three tokens.
        val space = TextToken(" ", AutoModMessageFlags())
        // "cheer100" becomes a Bits token of 100 and the link becomes a URL token. "@Someone"
        // names no logged-in user, so it stays plain text with its leading space.
        assertEquals(
            listOf(BitsToken("cheer", 100), space, EmoticonToken("Kappa", "25"), space, UrlToken("https://example.com", false), TextToken(" @Someone", AutoModMessageFlags())),
            tokens
        )
    }

    @Test
    fun theChatHeaderThatLeaderboardsReplacedShowsAgainWhenTheyStop() {
        // The header is inflated with the app's theme on Robolectric's application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), CoreR.style.Theme_Twitch)
        val header = ChatHeaderViewDelegate(context, FrameLayout(context))
        // The header is shown first, so the visibility checked afterwards depends only on the
        // leaderboard flag.
        header.show()

        header.setHiddenForLeaderboards(true)
        assertEquals(View.GONE, header.contentView.visibility)
        header.setHiddenForLeaderboards(false)
        assertEquals(View.VISIBLE, header.contentView.visibility)
    }

    @Test
    fun aModeratorsBanGoesOutForTheUserAndARefusalSaysWhy() {
        // A local GraphQL server; it is stopped in finally, so a failed assertion does not leave
        // it running.
        val gql = LocalGqlServer()
        try {
            gql.start()
            // The real moderation API and its response parser talk to the local server through
            // gql.service().
            val moderation = ModerationApiImpl(gql.service(), ModerationResponseParser())
            // An answer whose error is null maps to SUCCESS.
            gql.answers["BanUserFromChatRoomMutation"] = """{"banUserFromChatRoom":{"error":null}}"""

            // The 10 s timeout makes a missing answer fail the test instead of blocking it.
            assertEquals(BanUserResponseCode.SUCCESS, moderation.banUserFromChannel("5", "troll", "spam", null).timeout(10, TimeUnit.SECONDS).blockingGet())
            val ban = gql.variablesOf("BanUserFromChatRoomMutation").toString()
            // The sent variables must carry the banned login and the channel id as strings.
            assertTrue(ban, ban.contains("\"bannedUserLogin\":\"troll\"") && ban.contains("\"channelID\":\"5\""))
            // The canned answer is replaced, so the next call receives the TARGET_IS_MOD error
            // code.
            gql.answers["BanUserFromChatRoomMutation"] = """{"banUserFromChatRoom":{"error":{"code":"TARGET_IS_MOD"}}}"""
            // The server's error code maps to the BanUserResponseCode of the same name.
            assertEquals(BanUserResponseCode.TARGET_IS_MOD, moderation.banUserFromChannel("5", "amod", null, null).timeout(10, TimeUnit.SECONDS).blockingGet())
        } finally {
            gql.stop()
        }
    }
}
