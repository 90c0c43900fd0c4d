/*
 * Runs PrimeLinkingApi over the real GraphQL client stack, pointed at a MockWebServer through the
 * network.url.amazonGamingGql system property. Each test passes canned JSON bodies to api(), which
 * queues them, starts the server and builds the client. The test then blocks on the call and
 * checks how the response was mapped into app models. tearDown shuts the server down and clears
 * the property, so no endpoint carries over into other tests.
 */
package tv.twitch.android.feature.prime.linking.api

import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.models.primelinking.PrimeGamingSignupErrorCode
import tv.twitch.android.models.primelinking.PrimeLinkingStatus
import tv.twitch.android.models.primelinking.SignUpForPrimeResponse
import tv.twitch.android.network.graphql.AmazonGamingApolloClient
import tv.twitch.android.network.graphql.GraphQlService

/** Prime linking's calls to the Amazon gaming service (a local server here), as the app reads them. */
@RunWith(RobolectricTestRunner::class)
class PrimeLinkingApiTest {
    /**
     * A MockWebServer can be started only once; JUnit makes a new test instance for each method,
     * so each test gets its own server.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("network.url.amazonGamingGql")
    }

    /**
     * Bodies are queued before start and served in queue order, one per request. The property and
     * the application context are set before the client is created.
     */
    private fun api(vararg bodies: String): PrimeLinkingApi {
        bodies.forEach { server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(it)) }
        server.start()
        System.setProperty("network.url.amazonGamingGql", server.url("/graphql").toString())
        ApplicationContext.instance.context = RuntimeEnvironment.getApplication()
        // PublishSubject.create() gives the client a subject that nothing in this test emits on.
        return PrimeLinkingApi(GraphQlService.create(AmazonGamingApolloClient.create(OkHttpClient(), PublishSubject.create())))
    }

    @Test
    fun signUpErrorCodeBecomesTheSignUpError() {
        // An error code with a null status must map to the Error variant carrying the matching
        // enum value.
        val api = api("""{"data":{"signupForPrime":{"error":{"code":"NOT_SIGNED_UP_FOR_AMAZON_PRIME"},"status":null}}}""")

        // The 10-second timeout makes a request the server never answers fail the test instead of
        // blocking it forever.
        val response = api.signUpForPrimeGaming().timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(SignUpForPrimeResponse.Error(PrimeGamingSignupErrorCode.NOT_SIGNED_UP_FOR_AMAZON_PRIME), response)
    }

    @Test
    fun linkedAccountReportsItsPrimeSignUpStatus() {
        val api = api(
            """{"data":{"linkTwitchAccount":{"currentUser":{"__typename":"CurrentUser","id":"a1","fullName":"A",
            "isAmazonPrime":true,"isTwitchPrime":false,"primeSignupStatus":"SUCCEEDED","mobileVerificationUrl":null},"error":null}}}"""
        )

        // The response carries a current user with primeSignupStatus "SUCCEEDED" and a null error,
        // so primeLinkingStatus should be SUCCEEDED and errorCode should be null.
        val response = api.linkTwitchAccountToAmazon("token").timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(PrimeLinkingStatus.SUCCEEDED, response.currentUser?.primeLinkingStatus)
        assertNull(response.errorCode)
        // takeRequest returns the recorded request; the text between "oAuthToken":" and the next
        // quote in its JSON body must be the token passed in.
        assertEquals("token", server.takeRequest().body.readUtf8().substringAfter("\"oAuthToken\":\"").substringBefore('"'))
    }
}
