/*
 * Runs VastParser2 against a local MockWebServer to pin how wrapper ads resolve. A wrapper's
 * VASTAdTagURI is fetched and merged with the inline ad it returns. A failed fetch turns into a
 * non-fatal error and no ad, and an endless chain stops after five fetches with neither an ad nor
 * an error. Every wrapper points at the same /ad.xml URL, so what the server queues or dispatches
 * decides the outcome. Two further tests check that a tracking event reported with no ad still
 * reaches listeners, and that a client interruptive session takes its break position from its
 * format.
 */
package tv.twitch.android.shared.ads

import com.amazon.ads.video.ClientAdSessionProperties
import com.amazon.ads.video.EventReporter
import com.amazon.ads.video.NetworkManager
import com.amazon.ads.video.OnTrackingEventListener
import com.amazon.ads.video.TrackingEventAndErrorListener
import com.amazon.ads.video.player.AdBitRateReducer
import com.amazon.ads.video.player.MediaFilePicker
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.xml.xpath.XPathFactory
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.app.core.Experience
import tv.twitch.android.models.AccessTokenResponse
import tv.twitch.android.models.ContentMode
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.context.CommonSessionPlayerState
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.ad.vast.parser.impl.VastParser2
import tv.twitch.android.shared.ad.vast.parser.impl.WrapperAdHttpClient
import tv.twitch.android.shared.ad.vast.parser.impl.converter.VastConverter2
import tv.twitch.android.shared.ads.models.context.AdSessionContext
import tv.twitch.android.shared.ads.models.context.AdSessionFormat
import tv.twitch.android.shared.ads.models.context.AdSessionManifest
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.shared.ads.models.vast.VastParseNonFatalError
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState

/** VAST ads as the app resolves them: wrapper ads are followed over HTTP to the ad they point at. */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    /**
     * Never started explicitly: the first server.url call, made inside wrapper(), starts it, which
     * is why enqueue can come first.
     */
    private val server = MockWebServer()
    private val properties = ClientAdSessionProperties()
    /**
     * Same construction as in VastParser2Test, with a real OkHttpClient so wrapper URIs are
     * fetched from the local server.
     */
    private val parser = VastParser2(
        XPathFactory.newInstance().newXPath(),
        WrapperAdHttpClient(OkHttpClient()),
        VastConverter2(MediaFilePicker(properties), properties, AdBitRateReducer(NetworkManager(), Experience.getInstance()))
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * A wrapper whose tag URI is the server's /ad.xml. The chain test also serves it as every
     * response, so each fetch returns another wrapper pointing to the same place.
     */
    private fun wrapper() = """<VAST version="3.0"><Ad id="outer"><Wrapper><AdSystem>s</AdSystem>
        <VASTAdTagURI>${server.url("/ad.xml")}</VASTAdTagURI>
        <Impression>https://example.com/outer-impression</Impression>
        </Wrapper></Ad></VAST>"""

    @Test
    fun aWrapperAdIsFollowedToTheInlineAdItPointsAt() {
        server.enqueue(MockResponse().setBody("""<VAST version="3.0"><Ad id="inner"><InLine><AdSystem>s</AdSystem><AdTitle>t</AdTitle>
            <Impression>https://example.com/inner-impression</Impression>
            <Creatives><Creative><Linear><Duration>00:00:15</Duration>
            <MediaFiles><MediaFile type="video/mp4" bitrate="800" width="640" height="360">https://example.com/ad.mp4</MediaFile></MediaFiles>
            </Linear></Creative></Creatives></InLine></Ad></VAST>"""))

        // The 10 s timeout makes a stuck fetch fail the test instead of blocking it.
        val result = parser.parseVast(wrapper()).timeout(10, TimeUnit.SECONDS).blockingGet()

        val ad = result.vast.ads.single()
        // The resolved ad carries the ids of both hops, wrapper first.
        assertEquals(listOf("outer", "inner"), ad.id)
        // The inline ad's own impressions come first, then the wrapper's.
        assertEquals(listOf("https://example.com/inner-impression", "https://example.com/outer-impression"), ad.inline!!.impressions)
        // The fetch went to the path the wrapper named.
        assertEquals("/ad.xml", server.takeRequest().path)
        assertTrue(result.errors.isEmpty())
    }

    @Test
    fun aWrapperWhoseAdCannotBeFetchedIsReportedAndGivesNoAd() {
        server.enqueue(MockResponse().setResponseCode(500))

        val result = parser.parseVast(wrapper()).timeout(10, TimeUnit.SECONDS).blockingGet()

        assertTrue(result.vast.ads.isEmpty())
        // The failed fetch is reported as exactly one WrapperAdRedirectFailed, and the wrapper
        // alone is not kept as an ad.
        assertTrue(result.errors.single() is VastParseNonFatalError.WrapperAdRedirectFailed)
    }

    @Test
    fun aWrapperChainLongerThanFiveRedirectsEndsWithoutAnAd() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(wrapper())
        }

        val result = parser.parseVast(wrapper()).timeout(10, TimeUnit.SECONDS).blockingGet()

        assertTrue(result.vast.ads.isEmpty())
        assertTrue(result.errors.isEmpty())
        // The top-level wrapper is parsed from the string, so all five requests are redirects. The
        // chain gives up there, and the line above confirms it reports no error.
        assertEquals(5, server.requestCount)
    }

    @Test
    fun aTrackingEventFiredBeforeAnyAdIsSetStillReachesTheListeners() {
        val dispatcher = TrackingEventAndErrorListener()
        val received = mutableListOf<TrackingEvents.Event>()
        dispatcher.addTrackingListener(OnTrackingEventListener { event, _ -> received.add(event) })

        EventReporter(dispatcher).reportLoading()

        assertEquals(listOf(TrackingEvents.Event.LOADING), received)
    }

    @Test
    fun aClientInterruptiveSessionReportsItsOwnBreakPosition() {
        // Only the session id and break position are set through JSON, and the "Midroll" string
        // has to map to AdBreakPosition.Midroll for the check below.
        val format = Gson().fromJson("""{"adSessionId":"s1","adBreakPosition":"Midroll"}""", AdSessionFormat.ClientInterruptiveAd::class.java)
        val channel = ChannelModel(id = 12, name = "somechannel")
        val player = CommonSessionPlayerState(ContentMode.LIVE, "p1", null, channel, playerSize = PlayerSize.Standard, isPlayerVisible = true, isAudioOnly = false)
        val context = AdSessionContext(
            SessionPlayerState.LiveSessionPlayerState(player, false, StreamModel(id = 77, channel = channel), null),
            format, AdSessionManifest.VodManifest(AccessTokenResponse("t", "s")), false, PbypTheatreState.Inactive, null
        )

        assertEquals(AdBreakPosition.Midroll, context.breakPosition)
    }
}
