package tv.twitch.android.testing

import android.content.pm.ApplicationInfo
import android.os.Looper
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.security.KeyPair
import java.time.Duration
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowLog
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.network.graphql.TwitchApolloClient
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentDebugPreferencesFile

/**
 * The tests' one HTTPS set-up, made once per JVM: a certificate for localhost that the JVM trusts.
 * Robolectric runs this plugin (META-INF/services) before each test, so the trust is in place
 * before any client is built: the app's OkHttp clients derive from one base client, built once by
 * whichever test comes first, which keeps the trust it was built with. The certificate is kept in
 * the JVM's properties as plain JDK objects, which every Robolectric sandbox shares. Tests run
 * without Robolectric's Conscrypt provider (robolectric.properties), so OkHttp takes the JVM's
 * trust in every test alike.
 */
class LocalHttps : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        certificate()
    }

    companion object {
        fun certificate(): HeldCertificate = synchronized(System.getProperties()) {
            val kept = System.getProperties()["tests.localCertificate"] as? Array<*>
            if (kept != null) return HeldCertificate(kept[0] as KeyPair, kept[1] as X509Certificate)
            val made = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
            val trustStore = File.createTempFile("local-https", ".p12").apply { deleteOnExit() }
            KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("local", made.certificate)
                trustStore.outputStream().use { store(it, "local".toCharArray()) }
            }
            System.setProperty("javax.net.ssl.trustStore", trustStore.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "local")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.getProperties()["tests.localCertificate"] = arrayOf<Any>(made.keyPair, made.certificate)
            made
        }
    }
}

/**
 * A local HTTPS GraphQL server that the app's own clients reach: the debug GraphQL domain setting
 * names it. Each operation is answered with the data set for its name (null data otherwise) and
 * recorded with its variables and Authorization header.
 */
class LocalGqlServer {
    val server = MockWebServer()
    val answers = mutableMapOf<String, String>()
    val operations = CopyOnWriteArrayList<JSONObject>()

    fun start() {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(LocalHttps.certificate()).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                val batched = body.trimStart().startsWith("[")
                val ops = if (batched) JSONArray(body).let { a -> List(a.length()) { a.getJSONObject(it) } } else listOf(JSONObject(body))
                ops.forEach { it.put("authorization", request.getHeader("Authorization")) }
                operations.addAll(ops)
                val results = ops.map { """{"data":${answers[it.optString("operationName")] ?: "null"}}""" }
                return MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(if (batched) results.joinToString(",", "[", "]") else results.single())
            }
        }
        server.start()
        // The GraphQL CDN endpoint, which an experiment may pick, is this server too.
        System.setProperty("network.url.gqlCdn", "https://localhost:${server.port}/gql")
        ShadowLog.stream = System.out

        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        ApplicationContext.instance.context = context
        SharedPrefsUtil.getDebugPrefs(context).edit().putString("customGqlDomain", "localhost:${server.port}").commit()
    }

    /** The app's GraphQL service on a client of its own (no Cronet), for tests of one API. */
    fun service(errors: PublishSubject<GlobalNetworkErrorEvent> = PublishSubject.create()): GraphQlService {
        val okHttp = OkHttpClient()
        val noCronet = object : CronetExperimentProvider {
            override fun checkForGooglePlayCronet() = false
            override fun useCdnEndpoint() = false
            override fun useCronetForGql() = false
            override fun useHttp3ForGql() = false
        }
        return GraphQlService.create(TwitchApolloClient.create(okHttp, errors, false, okHttp, noCronet))
    }

    fun stop() {
        server.shutdown()
        System.clearProperty("network.url.gqlCdn")
    }

    /** The variables of the first operation of that name, waiting (running the main looper) until it is sent. */
    fun variablesOf(operationName: String): JSONObject {
        awaitOnMain({ "$operationName not sent; sent: ${operations.map { it.optString("operationName") }}" }) {
            operations.any { it.optString("operationName") == operationName }
        }
        return operations.first { it.optString("operationName") == operationName }.optJSONObject("variables") ?: JSONObject()
    }
}

/**
 * Serves chat on [irc], a local IRC server over a web socket that the network.url.chat setting
 * names, with the chat library on (KMP_CHAT's model as fetched, its group overridden to the one that
 * turns it on). The client reads the socket once its main thread is free (its readers start on the
 * main dispatcher), so the server pings until the client answers before it welcomes the client, as
 * IRC servers that check with a PING do; a channel joined gets the viewer's USERSTATE (with the
 * broadcaster's badge where the viewer's nick is the channel's), the room's
 * ROOMSTATE with the modes of [roomState] (all off unless given), then [message] from the viewer "Other"
 * (with the message tags [tags] too, e.g. ";emotes=25:0-4"). The lines the client sends are kept in [heard].
 * The function returned sends the joined room a later message of "other" with the given IRC tags
 * (e.g. "color=#000080;tmi-sent-ts=1766050000000") and text.
 */
fun startLocalChat(
    irc: MockWebServer,
    message: String,
    heard: MutableList<String> = CopyOnWriteArrayList(),
    roomState: String = "emote-only=0;followers-only=-1;r9k=0;slow=0;subs-only=0",
    tags: String = ""
): (tags: String, text: String) -> Unit {
    var joined: Pair<WebSocket, String>? = null
    irc.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        private var nick = ""
        @Volatile private var welcomed = false

        override fun onMessage(webSocket: WebSocket, text: String) {
            val line = text.substringAfter(".tmi.twitch.tv ").trim()
            heard += line
            when (line.substringBefore(" ")) {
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
                    val channel = line.substringAfter(" ")
                    webSocket.send(":$nick!$nick@$nick.tmi.twitch.tv $line\r\n")
                    val badges = if (channel == "#$nick") "broadcaster/1" else ""
                    webSocket.send("@badges=$badges;color=;display-name=$nick;emote-sets=0;mod=0;subscriber=0;user-type= :tmi.twitch.tv USERSTATE $channel\r\n")
                    webSocket.send("@$roomState :tmi.twitch.tv ROOMSTATE $channel\r\n")
                    webSocket.send(
                        "@display-name=Other;id=m-1;user-id=9$tags " +
                            ":other!other@other.tmi.twitch.tv PRIVMSG $channel :$message\r\n"
                    )
                    joined = webSocket to channel
                }
            }
        }
    }))
    irc.start()
    System.setProperty("network.url.chat", "ws://localhost:${irc.port}")
    ExperimentCache.setFetchedMiniExperimentsMap(
        mapOf(Experiment.KMP_CHAT.id to MiniExperimentModel(Experiment.KMP_CHAT.id, version = 1, experimentType = 1))
    )
    ExperimentDebugPreferencesFile(RuntimeEnvironment.getApplication())
        .overrideGroupForExperiment(Experiment.KMP_CHAT, Experiment.KMP_CHAT.onGroup)
    return { tags, text ->
        awaitOnMain({ "the chat joined no room" }) { joined != null }
        joined!!.let { (socket, channel) -> socket.send("@$tags :other!other@other.tmi.twitch.tv PRIVMSG $channel :$text\r\n") }
    }
}

/**
 * A local pub-sub server on [server], a web socket that the network.url.pubsub setting names: it
 * answers each LISTEN and UNLISTEN with success and each PING with a PONG, and keeps the topics
 * listened to in [listened] and the auth_token of each topic's last LISTEN in [authTokens]. [publish]
 * sends a topic's message to the clients listening to it.
 */
class LocalPubSub(val server: MockWebServer = MockWebServer()) {
    val listened = CopyOnWriteArrayList<String>()
    val authTokens = ConcurrentHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<Pair<String, WebSocket>>()

    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    val message = JSONObject(text)
                    val topic = message.optJSONObject("data")?.getJSONArray("topics")?.getString(0).orEmpty()
                    when (message.getString("type")) {
                        "PING" -> webSocket.send("""{"type":"PONG"}""")
                        "LISTEN" -> {
                            listened += topic
                            authTokens[topic] = message.getJSONObject("data").optString("auth_token")
                            listeners += topic to webSocket
                        }
                        "UNLISTEN" -> listeners -= topic to webSocket
                    }
                    if (message.has("nonce")) webSocket.send("""{"type":"RESPONSE","nonce":"${message.getString("nonce")}","error":""}""")
                }
            })
        }
        server.start()
        System.setProperty("network.url.pubsub", "ws://localhost:${server.port}")
    }

    /** Sends [message] on [topic] once a client listens to it, running the main looper until then. */
    fun publish(topic: String, message: String) {
        awaitOnMain({ "no client listens to $topic; topics listened to: $listened" }) { listeners.any { it.first == topic } }
        val envelope = JSONObject().put("type", "MESSAGE").put("data", JSONObject().put("topic", topic).put("message", message))
        listeners.filter { it.first == topic }.forEach { it.second.send(envelope.toString()) }
    }

    fun stop() {
        server.shutdown()
        System.clearProperty("network.url.pubsub")
    }
}

/**
 * Runs the main looper until [condition] holds (work from background threads lands there), for at
 * most ten seconds. The looper's clock moves on as real time does, so its delayed work (debounced
 * input, frames and the layouts they bring) runs too.
 */
fun awaitOnMain(condition: () -> Boolean) = awaitOnMain({ "condition not met within ten seconds" }, condition)

/** As [awaitOnMain], failing with [message]. */
fun awaitOnMain(message: () -> String, condition: () -> Boolean) = awaitOnMain(10, message, condition)

/** As [awaitOnMain], failing with [message] after [seconds]. */
fun awaitOnMain(seconds: Long, message: () -> String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(20)
    }
    fail(message())
}

/** The views of type [T] under this one, depth first. */
inline fun <reified T : android.view.View> android.view.View.viewsOf(): List<T> = allViews().filterIsInstance<T>()

fun android.view.View.allViews(): List<android.view.View> =
    listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

/** Where this view shows on screen, or null where it shows nowhere. */
fun android.view.View.onScreen() = android.graphics.Rect().takeIf { getGlobalVisibleRect(it) }

/** This view where it is shown whole on screen: laid out with a size, inside the bounds of every view that holds it; else null. */
fun <T : android.view.View> T?.sized(): T? = this?.takeIf { v -> v.isShown && v.width > 0 && v.height > 0 && v.onScreen()?.let { it.width() == v.width && it.height() == v.height } == true }

/** The text view that shows exactly [word] whole on screen in this activity, or null. */
fun android.app.Activity.shownWord(word: String) = window.decorView.viewsOf<android.widget.TextView>().firstOrNull { it.text.toString() == word }.sized()

/** Taps [word] whole on screen where a finger would: the control that holds it. */
fun android.app.Activity.tapWord(word: String) {
    awaitOnMain({ "\"$word\" does not show whole" }) { shownWord(word) != null }
    generateSequence(shownWord(word) as android.view.View) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
}

/** This view, brought whole into view where a view that holds it scrolls. */
fun android.view.View.scrolledTo() = also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }

/** Fails where one of [rects] (on screen) lies over another. */
fun assertApart(rects: List<android.graphics.Rect>) = rects.forEachIndexed { i, a ->
    rects.drop(i + 1).forEach { b -> org.junit.Assert.assertFalse("$a overlaps $b", android.graphics.Rect.intersects(a, b)) }
}

/**
 * Taps [text] where its characters [start] to [end] show, as a finger does: a touch down and up through the
 * activity's window at that place.
 */
fun android.app.Activity.tap(text: android.widget.TextView, start: Int, end: Int) {
    val layout = text.layout
    val line = layout.getLineForOffset(start)
    val at = IntArray(2).also(text::getLocationInWindow)
    val x = at[0] + text.totalPaddingLeft - text.scrollX + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(end)) / 2
    val y = at[1] + text.totalPaddingTop - text.scrollY + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
    val time = android.os.SystemClock.uptimeMillis()
    dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
