/*
 * Runs WhispersApi.sendWhisper against a local GraphQL server answering SendWhisperMutation.
 * Before each call, reply() replaces the mutation's answer. The WhispersParser is built with proxy
 * collaborators that refuse almost every call, so the test reaches only the parts of the parser
 * that the send path uses. The test sends twice: once against an answer carrying an error code,
 * then against an answer carrying a message.
 */
package tv.twitch.android.api

import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.api.parsers.WhispersParser
import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper
import tv.twitch.android.provider.chat.model.IChatMessageParser
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.social.model.SendWhisperError
import tv.twitch.android.sdk.ChatController
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.util.CoreDateUtil

/**
 * Sending a whisper through the app's GraphQL service to a local server: a refused whisper says
 * why, an accepted one completes empty.
 */
@RunWith(RobolectricTestRunner::class)
class WhispersApiTest {
    private val gql = LocalGqlServer()

    @After
    fun tearDown() = gql.stop()

    /**
     * Builds a proxy for an interface. Any method returning a primitive boolean answers false, and
     * every other call, including Object methods, throws UnsupportedOperationException named after
     * the method.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Starts the local server before asking it for a service. Calling this more than once in a
     * test would start the server again.
     */
    private fun api(): WhispersApi {
        gql.start()
        val parser = WhispersParser(CoreDateUtil(), ChatController(), unused<IChatMessageParser>(), unused<ChatMessageTokenizerWrapper>(), unused<ExperimentHelper>())
        return WhispersApi(gql.service(), parser)
    }

    /**
     * Each call overwrites the previous answer, so the body given here is what every later
     * SendWhisperMutation receives.
     */
    private fun reply(body: String) {
        gql.answers["SendWhisperMutation"] = """{"sendWhisper":$body}"""
    }

    @Test
    fun refusedWhisperSaysWhyAndSentOneCompletesEmpty() {
        val api = api()
        reply("""{"error":{"code":"TARGET_RESTRICTED"},"message":null}""")

        // The error code TARGET_RESTRICTED in the answer is expected to come back as the matching
        // SendWhisperError value.
        assertEquals(SendWhisperError.TARGET_RESTRICTED, api.sendWhisper("7", "hi").timeout(10, TimeUnit.SECONDS).blockingGet())
        // The check matches the exact JSON text "recipientUserID":"7", so it depends on how the
        // variables are serialised.
        assertTrue(gql.variablesOf("SendWhisperMutation").toString().contains("\"recipientUserID\":\"7\""))
        // With no error and a message id, the send is expected to finish without a value, and
        // blockingGet then returns null.
        reply("""{"error":null,"message":{"id":"m1"}}""")
        assertNull(api.sendWhisper("7", "hello").timeout(10, TimeUnit.SECONDS).blockingGet())
    }
}
