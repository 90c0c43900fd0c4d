/*
 * Sends raw raid messages through PubSubController into RaidsPubSubClient and checks the RaidEvent
 * sequence that comes out. The IPubsubController object only records the listener registered for
 * each topic, so the test can hand JSON text straight to the listener the client subscribed. The
 * order of messages decides the result: the first update is a start, a later update is an update,
 * go follows, and an update after go is invalid.
 */
package tv.twitch.android.shared.raids.pubsub

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.pubsub.GsonPubSubFactory
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.sdk.GenericSubscriberListener
import tv.twitch.android.sdk.IPubsubController

@RunWith(RobolectricTestRunner::class)
class RaidsPubSubClientTest {
    /**
     * Keyed by topic URI. Connecting replaces any listener already on that topic, and
     * disconnecting removes it.
     */
    private val listeners = mutableMapOf<String, GenericSubscriberListener>()
    private val pubsub = object : IPubsubController {
        override fun connectGenericTopicListener(topicURI: String, userID: Int, genericSubscriberListener: GenericSubscriberListener) {
            listeners[topicURI] = genericSubscriberListener
        }
        override fun disconnectGenericTopicListener(topicURI: String) { listeners.remove(topicURI) }
    }

    /**
     * Builds a raid message whose fields are all the same except the type, so the client's output
     * can differ only by type and by the messages that came before it.
     */
    private fun raid(type: String) = """{"type":"$type","raid":{"id":"r1","creator_id":1,"source_id":1,"target_id":2,
        "target_login":"t","target_display_name":"T","target_profile_image":"","transition_jitter_seconds":0,
        "force_raid_now_seconds":90,"viewer_count":12}}"""

    @Test
    fun pubsubMessagesBecomeRaidEventsAndUpdatesAfterGoAreInvalid() {
        val accountManager = TwitchAccountManager(RuntimeEnvironment.getApplication())
        val controller = PubSubController(pubsub, accountManager, GsonPubSubFactory(emptySet()))
        val events = RaidsPubSubClient(controller).subscribeToRaidEvents("1").test()
        // single() fails unless subscribing connected exactly one topic.
        val listener = listeners.values.single()
        listener.eventTopicData(raid("raid_update_v2"))
        listener.eventTopicData(raid("raid_update_v2"))
        listener.eventTopicData(raid("raid_go_v2"))
        listener.eventTopicData(raid("raid_update_v2"))
        val values = events.values()
        assertTrue(values[0] is RaidEvent.Start)
        // The viewer_count of 12 in the message becomes numUsersInRaid.
        assertEquals(12, (values[0] as RaidEvent.Start).raidEventInfo.numUsersInRaid)
        assertTrue(values[1] is RaidEvent.Update)
        assertTrue(values[2] is RaidEvent.Go)
        assertEquals(RaidEvent.Invalid, values[3])
    }
}
