/*
 * Runs a GraphQL query through GraphQlService against a mock web server that gives out queued
 * whole responses, then checks what the client sent and how the reply, or its failure, reaches the
 * caller. Each server test enqueues one response, runs fetchUserId under a ten-second timeout, and
 * reads either the recorded request or the single error. The errors subject is handed to the
 * service, so the HTTP failure test can see the GlobalNetworkErrorEvent the service publishes. The
 * last test drives CronetInterceptorCallback on its own with stub Cronet objects and never touches
 * the server.
 */
package tv.twitch.android.network.graphql

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloHttpException
import io.reactivex.subjects.PublishSubject
import java.nio.ByteBuffer
import java.util.AbstractMap
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.QueueDispatcher
import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.network.GlobalNetworkErrorEvent
import tv.twitch.android.network.graphql.cronet.CronetInterceptorCallback
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.gql.UserIdQuery

/**
 * Runs a query through GraphQlService and the app's Apollo client against a local HTTPS server,
 * which the debug GraphQL domain setting points the client at.
 */
@RunWith(RobolectricTestRunner::class)
class GraphQlServiceTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own server and
     * its own recorded requests.
     */
    private val gql = LocalGqlServer()
    /**
     * This is a getter rather than a stored value, so each use reads whatever server gql holds at
     * that moment.
     */
    private val server get() = gql.server
    /**
     * The HTTP error test subscribes to this subject to see what the service publishes. A
     * PublishSubject does not replay, so it must subscribe before the request runs.
     */
    private val errors = PublishSubject.create<GlobalNetworkErrorEvent>()
    /**
     * This is lateinit because the service can only be built in setUp, after the server has
     * started.
     */
    private lateinit var service: GraphQlService

    @Before
    fun setUp() {
        // The server is started before the service is built below.
        gql.start()
        // Whole HTTP responses, in turn.
        server.dispatcher = QueueDispatcher()
        // The service is tied to the errors subject here, so any global network error it reports
        // shows up in that subject.
        service = gql.service(errors)
    }

    @After
    fun tearDown() = gql.stop()

    /**
     * The mapper turns the data into the user's id, or "none" when user is null. retryWithBackoff
     * is false so a failure reaches the test once. allowGqlErrors is false so an errors entry
     * fails the Single.
     */
    private fun fetchUserId(networkFirst: Boolean = true) = service.singleForQueryWithEdgeLatency(
        UserIdQuery(login = Optional.Present("somebody")),
        { data: UserIdQuery.Data -> data.user?.id ?: "none" },
        networkFirst = networkFirst,
        retryWithBackoff = false,
        allowGqlErrors = false,
        canBeBatched = true
    )

    @Test
    fun queryIsPostedToTheConfiguredServerAndItsDataDecoded() {
        // The body is an array holding a single result. fetchUserId passes canBeBatched = true,
        // and the client decodes this array form.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""[{"data":{"user":{"id":"12345"}},"extensions":{"durationMilliseconds":42}}]""")
        )

        // The timeout makes a request that never completes fail the test after 10 s instead of
        // blocking it forever.
        val result = fetchUserId().timeout(10, TimeUnit.SECONDS).blockingGet()

        // obj holds the mapper's output, and edgeLatencyMs takes the 42 from
        // extensions.durationMilliseconds.
        assertEquals("12345", result.obj)
        assertEquals(42, result.edgeLatencyMs)
        // takeRequest returns the request the server recorded, here the only one.
        val request = server.takeRequest()
        assertEquals("/gql", request.path)
        val body = request.body.readUtf8()
        // The body must name both the operation and its login variable. The first argument prints
        // the body if the check fails.
        assertTrue(body, body.contains("UserIdQuery") && body.contains("somebody"))
    }

    @Test
    fun graphQlErrorsFailTheRequestWhenErrorsAreNotAllowed() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""[{"errors":[{"message":"user lookup failed"}],"data":{"user":null}}]""")
        )

        // test().await() gathers the failure without throwing, and single() requires exactly one
        // error.
        val error = fetchUserId().timeout(10, TimeUnit.SECONDS).test().await().errors().single()

        // The error message fails the request even though data is present with user null.
        assertTrue(error.toString(), error is GraphQlErrorsException)
        assertTrue(error.message!!, error.message!!.contains("user lookup failed"))
    }

    @Test
    fun httpErrorIsWrappedAndPublishedAsAGlobalNetworkError() {
        // The subscription is made before anything is enqueued, so an event published during the
        // call is caught.
        val published = errors.test()
        server.enqueue(MockResponse().setResponseCode(503).setBody("unavailable"))

        // The default cache-first policy: the cache misses, then the server answers 503.
        val error = fetchUserId(networkFirst = false).timeout(10, TimeUnit.SECONDS).test().await().errors().single()

        assertTrue(error.toString(), error is GraphQlService.TwitchGqlThrowable)
        // The cause chain is walked to any depth to find the ApolloHttpException that the
        // service's throwable wraps.
        val httpError = generateSequence(error.cause) { it.cause }.filterIsInstance<ApolloHttpException>().first()
        assertEquals(503, httpError.statusCode)
        val event = published.values().single()
        assertEquals(503, event.responseCode)
        // The event's URL carries the operation name after /gql, while the request path checked in
        // the first test is plain /gql.
        assertEquals("https://localhost:${server.port}/gql/UserIdQuery", event.url)
    }

    @Test
    fun aCronetResponseKeepsItsStatusAndHeadersWithoutAnEventListener() {
        // Passing null as the second argument leaves the callback without an event listener, which
        // is the case this test covers.
        val callback = CronetInterceptorCallback(Request.Builder().url("https://localhost/gql").build(), null)
        // This stub request does nothing and reports itself done, so the callback can finish
        // without any Cronet engine.
        val request = object : UrlRequest() {
            override fun start() {}
            override fun followRedirect() {}
            override fun read(buffer: ByteBuffer) {}
            override fun cancel() {}
            override fun isDone() = true
        }
        // This stub response reports 200 with one Content-Type header over h2.
        val info = object : UrlResponseInfo() {
            override fun getUrl() = "https://localhost/gql"
            override fun getHttpStatusCode() = 200
            override fun getHttpStatusText() = "OK"
            override fun getAllHeadersAsList() = listOf<Map.Entry<String, String>>(AbstractMap.SimpleEntry("Content-Type", "application/json"))
            override fun getNegotiatedProtocol() = "h2"
        }

        // The calls come in Cronet's order: the response starts, then it succeeds. Only after that
        // does waitForResponse return the built response.
        callback.onResponseStarted(request, info)
        callback.onSucceeded(request, info)
        val response = callback.waitForResponse()

        // The status and the header listed by the stub both carry over into the okhttp response.
        assertEquals(200, response.code)
        assertEquals("application/json", response.header("Content-Type"))
    }
}
