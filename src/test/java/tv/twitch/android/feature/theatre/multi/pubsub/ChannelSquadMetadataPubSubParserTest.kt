/*
 * Parses squad info objects, built from JSON with Gson, into channel squad metadata and checks
 * when the result is supported. A live squad whose owner is a member yields the squad id, the
 * owner's stream and every member stream in order.
 */
package tv.twitch.android.feature.theatre.multi.pubsub

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.feature.theatre.pubsub.model.SquadInfo
import tv.twitch.android.models.ChannelSquadMetadata

@RunWith(RobolectricTestRunner::class)
class ChannelSquadMetadataPubSubParserTest {

    /**
     * Both generated squads have the same two members, ids 2 and 3; only the status and owner id
     * vary.
     */
    private fun squad(status: String, ownerId: String) = Gson().fromJson(
        """{"id":"sq1","owner_id":"$ownerId","status":"$status","members":[
            {"id":"2","login":"ann","display_name":"Ann"},{"id":"3","login":"bo","display_name":"Bo"}]}""",
        SquadInfo::class.java
    )

    @Test
    fun liveSquadWithItsOwnerIsSupported() {
        val parser = ChannelSquadMetadataPubSubParser(RuntimeEnvironment.getApplication())

        val supported = parser.parseChannelSquadMetadataFromPubSub(squad("LIVE", "2")) as ChannelSquadMetadata.Supported
        assertEquals("sq1", supported.squadId)
        // String ids from the JSON come out as integer channel ids.
        assertEquals(2, supported.ownerStreamMetadata.channelId)
        assertEquals(listOf(2, 3), supported.streamMetadatas.map { it.channelId })

        // An ended squad, or an owner who is not among the members, is not shown as a squad.
        assertEquals(ChannelSquadMetadata.Unsupported, parser.parseChannelSquadMetadataFromPubSub(squad("ENDED", "2")))
        assertEquals(ChannelSquadMetadata.Unsupported, parser.parseChannelSquadMetadataFromPubSub(squad("LIVE", "9")))
    }
}
