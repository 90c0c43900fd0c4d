package tv.twitch.android.api

import android.content.pm.ApplicationInfo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.api.parsers.GiftSubscriptionModelParser
import tv.twitch.android.api.parsers.OfferParser
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.network.graphql.TwitchApolloClient
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.shared.subscriptions.pub.models.OfferEligibility
import tv.twitch.android.shared.subscriptions.pub.models.gifts.StandardGiftSubscriptionResponse
import tv.twitch.android.util.CoreDateUtil

/**
 * Standard gift offers for one recipient, fetched through the app's GraphQL service from a local
 * server: the first product with a gift offer is the one to gift.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionGiftApiImplTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun api(): SubscriptionGiftApiImpl {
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
        return SubscriptionGiftApiImpl(gql, GiftSubscriptionModelParser(OfferParser(), CoreDateUtil()))
    }

    @Test
    fun standardGiftOffersComeFromTheFirstProductWithAGiftOffer() {
        val api = api()
        val offer = """{"__typename":"Offer","id":"offer-1","platform":"ANDROID","eligibility":{"isEligible":true,"reasonCode":null},
            "listing":{"chargeModel":{"credit":null,"external":{"previewSKU":"gift_sku_1","provider":"GOOGLE"}}},"giftType":"SINGLE_RECIPIENT","quantity":{"min":1,"max":1}}"""
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """[{"data":{"recipient":{"id":"7","login":"friend","displayName":"Friend","profileImageURL":null,"bannerImageURL":null},
                "channel":{"id":"42","login":"streamer","displayName":"Streamer","subscriptionProducts":[
                {"__typename":"SubscriptionProduct","id":"p0","tier":"1000","emotes":[],"gifting":{"standard":[]}},
                {"__typename":"SubscriptionProduct","id":"p1","tier":"1000","emotes":[{"id":"e1"},{"id":"e2"}],"gifting":{"standard":[{"offer":$offer}]}}]}}}]"""
            )
        )

        val response = api.getStandardGiftOffers("42", "friend").timeout(10, TimeUnit.SECONDS).blockingGet()

        val success = response as StandardGiftSubscriptionResponse.Success
        assertEquals("p1", success.giftProductModel.productId)
        assertEquals("7", success.giftProductModel.recipientId)
        assertEquals(2, success.emoteCount)
        val gift = success.giftProductModel.giftOffers.single()
        assertEquals("gift_sku_1", gift.sku)
        assertEquals(OfferEligibility.Eligible, gift.eligibility)
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains("StandardGiftSubscriptionQuery") && body.contains("friend"))
    }
}
