/*
 * Exercises PlayerMetadataParser and MetadataHelperParser on ad and reassignment metadata. The
 * inputs are playlist date-range tags for stitched ads, JSON quartile records, multi-ad-format
 * records and reassignment records. The parser is built once with a MediaPlaylistTagParser, and
 * each test checks one field mapping or one refusal.
 */
package tv.twitch.android.shared.player.parsers

import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.shared.player.core.MetadataHelperParser

@RunWith(RobolectricTestRunner::class)
class PlayerMetadataParserTest {
    private val parser = PlayerMetadataParser(MediaPlaylistTagParser())

    @Test
    fun stitchedAdTagGivesItsPodAndBreak() {
        // The commercial ID holds a comma inside its quotes. The later assertion that "c,9" comes
        // back whole shows that attributes are split with quoting respected.
        val ad = parser.parseAdMetadataFromTag(
            "#EXT-X-DATERANGE:ID=\"ad-1\",CLASS=\"twitch-stitched-ad\",DURATION=30.5," +
                "X-TV-TWITCH-AD-POD-POSITION=\"1\",X-TV-TWITCH-AD-POD-LENGTH=\"2\"," +
                "X-TV-TWITCH-AD-ROLL-TYPE=\"PREROLL\",X-TV-TWITCH-AD-COMMERCIAL-ID=\"c,9\""
        )
        assertEquals("ad-1", ad.id)
        assertEquals(30.5f, ad.duration)
        assertEquals(AdBreakPosition.Preroll, ad.adBreakPosition)
        assertEquals("c,9", ad.commercialId)
        // Position 1 in a pod of length 2 is reported as not the last ad.
        assertEquals(false, ad.isLastAdInPod())
    }

    /**
     * A tag that has a pod length but no pod position throws IllegalArgumentException instead of
     * producing an ad.
     */
    @Test(expected = IllegalArgumentException::class)
    fun tagWithoutPodPositionIsRefused() {
        parser.parseAdMetadataFromTag("#EXT-X-DATERANGE:ID=\"ad-1\",DURATION=30,X-TV-TWITCH-AD-POD-LENGTH=\"2\"")
    }

    @Test
    fun quartileIsReadByNameOrNumber() {
        // The quartile key can hold a lowercase name or a number. Here "midpoint" maps to Midpoint
        // and 4 maps to Finish.
        assertEquals(CompletionRate.Midpoint, parser.parseQuartileData(JSONObject("""{"X-TV-TWITCH-AD-QUARTILE":"midpoint"}""")).quartile)
        assertEquals(CompletionRate.Finish, parser.parseQuartileData(JSONObject("""{"X-TV-TWITCH-AD-QUARTILE":4}""")).quartile)
    }

    @Test(expected = JSONException::class)
    fun jsonWithoutRequiredValueThrowsForTheCorePlayerToLog() {
        // An object with only DURATION lacks a key the parser requires, so the parse throws
        // JSONException instead of returning a partial result.
        parser.parseMultiAdFormatMetadata(JSONObject("""{"DURATION":30}"""))
    }

    @Test
    fun servingIdAloneIsNoReassignment() {
        // A serving ID on its own gives null, while a node value alone is enough to produce a
        // reassignment that carries that node.
        assertNull(MetadataHelperParser.parseReassignment(JSONObject("""{"X-TV-TWITCH-SERVING-ID":"s"}""")))
        assertEquals("n", MetadataHelperParser.parseReassignment(JSONObject("""{"X-TV-TWITCH-NODE":"n"}"""))?.node)
    }
}
