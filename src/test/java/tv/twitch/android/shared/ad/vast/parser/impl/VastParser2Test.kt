/*
 * Parses one inline VAST 3.0 document with VastParser2 and converts the result with VastConverter2
 * into the model the video ad player uses. The document gives two durations, 15.5 s on the linear
 * creative and 30 s in a duration extension. The test pins which one each stage uses: the parsed
 * inline ad counts from the extension, while the converted linear creative keeps the creative's
 * own length.
 */
package tv.twitch.android.shared.ad.vast.parser.impl

import com.amazon.ads.video.ClientAdSessionProperties
import com.amazon.ads.video.NetworkManager
import com.amazon.ads.video.player.AdBitRateReducer
import com.amazon.ads.video.player.MediaFilePicker
import javax.xml.xpath.XPathFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.app.core.Experience
import tv.twitch.android.shared.ad.vast.parser.impl.converter.VastConverter2
import tv.twitch.android.shared.ads.models.vast.VastConvertedResult

/**
 * Builds the parser and converter as plain objects with no dependency graph. The converter is the
 * same instance the parser holds, so the second stage runs on the parser's own output.
 */
@RunWith(RobolectricTestRunner::class)
class VastParser2Test {

    private val properties = ClientAdSessionProperties()
    private val converter = VastConverter2(
        MediaFilePicker(properties), properties, AdBitRateReducer(NetworkManager(), Experience.getInstance())
    )
    /**
     * A real OkHttpClient backs the wrapper client, and the inline document below gives it no tag
     * URI to follow.
     */
    private val parser = VastParser2(XPathFactory.newInstance().newXPath(), WrapperAdHttpClient(OkHttpClient()), converter)

    @Test
    fun anInlineAdIsParsedAndConvertedIntoAPlayableVideoAd() {
        val vast = """
            <VAST version="3.0"><Ad id="ad-1"><InLine>
              <AdSystem>sys</AdSystem><AdTitle>title</AdTitle>
              <Impression>https://example.com/impression</Impression>
              <Creatives><Creative id="c-1"><Linear>
                <Duration>00:00:15.500</Duration>
                <TrackingEvents><Tracking event="start">https://example.com/start</Tracking></TrackingEvents>
                <MediaFiles><MediaFile type="video/mp4" bitrate="800" width="640" height="360">https://example.com/ad.mp4</MediaFile></MediaFiles>
              </Linear></Creative></Creatives>
              <Extensions>
                <Extension type="duration"><Duration>00:00:30</Duration></Extension>
                <Extension type="AdVerifications"><AdVerifications><Verification vendor="v">
                  <JavaScriptResource apiFramework="omid" browserOptional="true">https://example.com/v.js</JavaScriptResource>
                </Verification></AdVerifications></Extension>
              </Extensions>
            </InLine></Ad></VAST>
        """.trimIndent()

        val parsed = parser.parseVast(vast).blockingGet()
        val inline = parsed.vast.ads.single().inline!!
        // The countdown comes from the duration extension, the verification from the other one.
        assertEquals(30, inline.durationInSeconds)
        assertEquals("v", inline.adVerifications.single().vendor)
        assertEquals(true, inline.adVerifications.single().javaScriptResources.single().isBrowserOptional)

        val converted = converter.convertToVideoAdVastModel(parsed) as VastConvertedResult.VideoVast
        val linear = converted.vast.ads.single().inLine!!.linearCreative!!
        // 00:00:15.500 comes out as 15: the half second is dropped, not rounded up.
        assertEquals(15, linear.duration)
        assertEquals("https://example.com/ad.mp4", linear.mediaFiles.single().value)
    }
}
