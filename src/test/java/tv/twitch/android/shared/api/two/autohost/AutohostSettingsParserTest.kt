package tv.twitch.android.shared.api.two.autohost

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsModel
import tv.twitch.gql.AutohostSettingsQuery

/**
 * The autohost switches as the settings screen reads them from the server's answer.
 */
class AutohostSettingsParserTest {
    private fun parse(json: String) = AutohostSettingsParser().parseAutohostSettings(
        AutohostSettingsQuery().adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
    )

    @Test
    fun prerecordedSwitchIsOffWhenVodcastsAreDeprioritized() {
        val settings = parse(
            """{"currentUser":{"autohostSettings":{"__typename":"AutohostSettings","enabled":true,"teamHost":false,""" +
                """"deprioritizeVodcast":true,"strategy":"RANDOM"}}}"""
        )
        assertEquals(AutohostSettingsModel(isAutohostingEnabled = true, isTeamAutohostingEnabled = false, isPrerecordedAutohostingEnabled = false), settings)
    }

    @Test
    fun noSettingsWithoutAUser() {
        assertNull(parse("""{"currentUser":null}"""))
    }
}
