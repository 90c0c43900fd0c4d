/*
 * Checks how AutohostSettingsParser turns a GraphQL answer into an AutohostSettingsModel. The
 * helper feeds a raw map through the generated query adapter into typed data, hands that data to
 * the parser, and the test compares the result as a whole. There are two cases: a full settings
 * object and a missing user.
 */
package tv.twitch.android.shared.api.two.autohost

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsModel
import tv.twitch.gql.AutohostSettingsQuery

/**
 * The autohost switches as the settings screen reads them from the server's answer.
 */
class AutohostSettingsParserTest {
    /**
     * Follows the path a network answer would take, but starts from an in-memory map, so each test
     * only has to state the JSON shape it needs.
     */
    private fun parse(response: Map<String, Any?>) = AutohostSettingsParser().parseAutohostSettings(
        AutohostSettingsQuery().adapter().fromJson(MapJsonReader(response), CustomScalarAdapters.Empty)
    )

    @Test
    fun prerecordedSwitchIsOffWhenVodcastsAreDeprioritized() {
        val settings = parse(
            mapOf(
                "currentUser" to mapOf(
                    "autohostSettings" to mapOf(
                        "__typename" to "AutohostSettings",
                        "enabled" to true,
                        "teamHost" to false,
                        "deprioritizeVodcast" to true,
                        "strategy" to "RANDOM"
                    )
                )
            )
        )
        // The vodcast flag is inverted: deprioritizeVodcast true becomes
        // isPrerecordedAutohostingEnabled false. enabled and teamHost pass straight through.
        assertEquals(AutohostSettingsModel(isAutohostingEnabled = true, isTeamAutohostingEnabled = false, isPrerecordedAutohostingEnabled = false), settings)
    }

    @Test
    fun noSettingsWithoutAUser() {
        // A null currentUser gives a null model, not a model with default switches.
        assertNull(parse(mapOf("currentUser" to null)))
    }
}
