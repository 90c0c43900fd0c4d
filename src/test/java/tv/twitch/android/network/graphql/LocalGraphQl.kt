package tv.twitch.android.network.graphql

import android.content.pm.ApplicationInfo
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * For tests: the app's GraphQL service, its host (the debug preference customGqlDomain) pointed at
 * a local HTTPS server.
 */
object LocalGraphQl {
    fun service(server: MockWebServer): GraphQlService {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.start()
        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        ApplicationContext.instance.context = context
        SharedPrefsUtil.getDebugPrefs(context).edit().putString("customGqlDomain", "localhost:${server.port}").commit()
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        val okHttp = OkHttpClient.Builder().sslSocketFactory(trust.sslSocketFactory(), trust.trustManager).build()
        val noCronet = object : CronetExperimentProvider {
            override fun checkForGooglePlayCronet() = false
            override fun useCdnEndpoint() = false
            override fun useCronetForGql() = false
            override fun useHttp3ForGql() = false
        }
        return GraphQlService.create(TwitchApolloClient.create(okHttp, PublishSubject.create(), false, okHttp, noCronet))
    }

    /**
     * Answers each operation by its name with the next of its [answers] (JSON data objects; the
     * last one stays); any other operation gets an error.
     */
    fun answer(server: MockWebServer, answers: Map<String, List<String>>) {
        val left = answers.mapValues { ArrayDeque(it.value) }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.clone().readUtf8()
                val queue = left.entries.firstOrNull { body.contains("\"operationName\":\"${it.key}\"") }?.value
                    ?: return MockResponse().setResponseCode(500)
                val data = synchronized(queue) { if (queue.size > 1) queue.removeFirst() else queue.first() }
                return MockResponse().setHeader("Content-Type", "application/json").setBody("""[{"data":$data}]""")
            }
        }
    }
}
