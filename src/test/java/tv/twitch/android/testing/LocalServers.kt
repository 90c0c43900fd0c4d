package tv.twitch.android.testing

import android.content.pm.ApplicationInfo
import android.os.Looper
import java.io.File
import java.security.KeyPair
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * A local HTTPS GraphQL server that the app's own clients reach: its certificate is the JVM's
 * trust store (tests using it run without Robolectric's Conscrypt provider, so OkHttp takes the
 * JVM's) and the debug GraphQL domain setting names it. Each operation is answered with the data
 * set for its name (null data otherwise) and recorded with its variables and Authorization header.
 */
class LocalGqlServer {
    val server = MockWebServer()
    val answers = mutableMapOf<String, String>()
    val operations = CopyOnWriteArrayList<JSONObject>()
    private var defaultContext: SSLContext? = null
    private var defaultSocketFactory: SSLSocketFactory? = null

    fun start() {
        val certificate = certificate()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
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

        val trustStore = File.createTempFile("local-gql", ".p12").apply { deleteOnExit() }
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("local", certificate.certificate)
            trustStore.outputStream().use { store(it, "local".toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "local")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // Clients that take the platform's default context (HttpURLConnection) trust it too.
        val trusting = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        defaultContext = SSLContext.getDefault()
        defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        SSLContext.setDefault(trusting.sslContext())
        HttpsURLConnection.setDefaultSSLSocketFactory(trusting.sslSocketFactory())
        // The GraphQL CDN endpoint, which an experiment may pick, is this server too.
        System.setProperty("network.url.gqlCdn", "https://localhost:${server.port}/gql")
        ShadowLog.stream = System.out

        val context = ApplicationContext.instance.context
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        SharedPrefsUtil.getDebugPrefs(context).edit().putString("customGqlDomain", "localhost:${server.port}").commit()
    }

    /**
     * One certificate for the whole JVM (kept in its properties as plain JDK objects, which every
     * Robolectric sandbox shares): the app's OkHttp clients derive from one base client that keeps
     * the trust it was built with.
     */
    private fun certificate(): HeldCertificate {
        val kept = System.getProperties()["tests.localGqlCertificate"] as? Array<*>
        if (kept != null) return HeldCertificate(kept[0] as KeyPair, kept[1] as X509Certificate)
        val made = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        System.getProperties()["tests.localGqlCertificate"] = arrayOf<Any>(made.keyPair, made.certificate)
        return made
    }

    fun stop() {
        server.shutdown()
        defaultContext?.let { SSLContext.setDefault(it) }
        defaultSocketFactory?.let { HttpsURLConnection.setDefaultSSLSocketFactory(it) }
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType", "network.url.gqlCdn").forEach { System.clearProperty(it) }
    }

    /** The variables of the first operation of that name, waiting (running the main looper) until it is sent. */
    fun variablesOf(operationName: String): JSONObject {
        awaitOnMain({ "$operationName not sent; sent: ${operations.map { it.optString("operationName") }}" }) {
            operations.any { it.optString("operationName") == operationName }
        }
        return operations.first { it.optString("operationName") == operationName }.optJSONObject("variables") ?: JSONObject()
    }
}

/** Runs the main looper until [condition] holds (work from background threads lands there), for at most ten seconds. */
fun awaitOnMain(condition: () -> Boolean) = awaitOnMain({ "condition not met within ten seconds" }, condition)

/** As [awaitOnMain], failing with [message]. */
fun awaitOnMain(message: () -> String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail(message())
}

/** The views of type [T] under this one, depth first. */
inline fun <reified T : android.view.View> android.view.View.viewsOf(): List<T> = allViews().filterIsInstance<T>()

fun android.view.View.allViews(): List<android.view.View> =
    listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())
