package tv.twitch.android.api

import android.content.pm.ApplicationInfo
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.api.parsers.WhispersParser
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.network.graphql.TwitchApolloClient
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper
import tv.twitch.android.provider.chat.model.IChatMessageParser
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.social.model.SendWhisperError
import tv.twitch.android.sdk.ChatController
import tv.twitch.android.util.CoreDateUtil

/**
 * Sending a whisper through the app's GraphQL service to a local server: a refused whisper says
 * why, an accepted one completes empty.
 */
@RunWith(RobolectricTestRunner::class)
class WhispersApiTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else throw UnsupportedOperationException(method.name)
        } as T

    private fun api(): WhispersApi {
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
        val gql = GraphQlService.create(TwitchApolloClient.create(okHttp, PublishSubject.create(), false, okHttp, noCronet))
        val parser = WhispersParser(CoreDateUtil(), ChatController(), unused<IChatMessageParser>(), unused<ChatMessageTokenizerWrapper>(), unused<ExperimentHelper>())
        return WhispersApi(gql, parser)
    }

    private fun reply(body: String) =
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""[{"data":{"sendWhisper":$body}}]"""))

    @Test
    fun refusedWhisperSaysWhyAndSentOneCompletesEmpty() {
        val api = api()
        reply("""{"error":{"code":"TARGET_RESTRICTED"},"message":null}""")
        reply("""{"error":null,"message":{"id":"m1"}}""")

        assertEquals(SendWhisperError.TARGET_RESTRICTED, api.sendWhisper("7", "hi").timeout(10, TimeUnit.SECONDS).blockingGet())
        assertTrue(server.takeRequest().body.readUtf8().contains("\"recipientUserID\":\"7\""))
        assertNull(api.sendWhisper("7", "hello").timeout(10, TimeUnit.SECONDS).blockingGet())
    }
}
