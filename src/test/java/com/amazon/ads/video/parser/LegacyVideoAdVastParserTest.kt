/*
 * Runs LegacyVideoAdVastParser under Robolectric on a small VAST 3.0 document that holds one
 * InLine ad. The document is built by vast(), where only the MediaFile type changes between tests.
 * The first test checks how the ad's id, duration, media file, click-through, tracking event,
 * impression and creative id land in the parsed models. The second checks that an ad whose only
 * media file has an unsupported type is dropped and reported through the shared error listener.
 */
package com.amazon.ads.video.parser

import com.amazon.ads.video.DefaultHttpClient
import com.amazon.ads.video.EventReporter
import com.amazon.ads.video.OnErrorListener
import com.amazon.ads.video.SimpleHttpClient
import com.amazon.ads.video.error.ErrorController
import javax.xml.xpath.XPathFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.ads.models.sdk.errors.AmazonVideoAdsError
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError

@RunWith(RobolectricTestRunner::class)
class LegacyVideoAdVastParserTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test and holds
     * only the errors that test raised.
     */
    private val errors = mutableListOf<AmazonVideoAdsError>()
    /**
     * Both ErrorController and SimpleHttpClient report to this one listener, so errors from either
     * source end up in the same list.
     */
    private val onError = OnErrorListener { error, _ -> errors.add(error) }
    /**
     * The EventReporter ignores every event, so only errors can be observed here.
     */
    private val parser = LegacyVideoAdVastParser(
        ErrorController(onError, EventReporter { _, _ -> }),
        SimpleHttpClient(1000L, onError, DefaultHttpClient()),
        3,
        XPathFactory.newInstance().newXPath(),
        InlineAdParser(CrashReporterUtil),
        WrapperAdParser(),
    )

    /**
     * Only the MediaFile type attribute varies; the ad id, the 15-second duration, the 1280x720
     * size and all URLs stay fixed.
     */
    private fun vast(mediaType: String) = """
        <VAST version="3.0"><Ad id="ad-1" sequence="1"><InLine>
          <AdSystem>sys</AdSystem><AdTitle>title</AdTitle>
          <Impression>https://ads.example/imp</Impression>
          <Creatives><Creative id="cr-1"><Linear>
            <Duration>00:00:15</Duration>
            <TrackingEvents><Tracking event="start">https://ads.example/start</Tracking></TrackingEvents>
            <VideoClicks><ClickThrough>https://ads.example/click</ClickThrough></VideoClicks>
            <MediaFiles><MediaFile type="$mediaType" bitrate="500" width="1280" height="720">https://ads.example/a.mp4</MediaFile></MediaFiles>
          </Linear></Creative></Creatives>
        </InLine></Ad></VAST>
    """.trimIndent()

    @Test
    fun parsesAnInlineAdIntoTheModels() {
        // single() fails the test unless the parse produces exactly one ad.
        val ad = parser.parseVAST(vast("video/mp4"), VastType.VIDEO).ads.single()
        // Each !! fails the test with a NullPointerException if the ad has no InLine or no linear
        // creative.
        val linear = ad.inLine!!.linearCreative!!

        assertEquals("ad-1", ad.inlineAdId)
        // The Duration text 00:00:15 is expected to become the number 15.
        assertEquals(15, linear.duration)
        assertEquals(1280, linear.mediaFiles.single().width)
        assertEquals("https://ads.example/click", ad.getLinearClickThroughURL())
        assertEquals("start", linear.trackingEvents.tracking.single().event)
        assertEquals(listOf("https://ads.example/imp"), ad.inLine!!.impressionUrls)
        assertEquals("cr-1", ad.inLine!!.creativeWithLinearType!!.id)
    }

    @Test
    fun dropsAnAdWithoutASupportedMediaFile() {
        // With type image/gif the ad is parsed but dropped, so the list is empty; the next line
        // checks that exactly one error was reported.
        assertEquals(0, parser.parseVAST(vast("image/gif"), VastType.VIDEO).ads.size)
        assertEquals(listOf(VASTError.MEDIA_FILE_NOT_FOUND), errors)
    }
}
