/*
 * Connects StreamUpdatePubSubClient to a PubSubController whose IPubsubController keeps listeners
 * in a map, then checks viewer-count decoding and teardown. The Gson factory is given the
 * stream-update type adapters, so the JSON strings handed to the listener are decoded into
 * stream-update types. Subscribing connects one topic for the channel, and cancelling must
 * disconnect it, which the final check on the map shows.
 */
package tv.twitch.android.shared.stream.pubsub

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.pubsub.GsonPubSubFactory
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.sdk.GenericSubscriberListener
import tv.twitch.android.sdk.IPubsubController

@RunWith(RobolectricTestRunner::class)
class StreamUpdatePubSubClientTest {

    @Test
    fun viewerCountUpdatesDecodeOnlyViewcountMessagesOfTheChannelTopic() {
        val listeners = mutableMapOf<String, GenericSubscriberListener>()
        val sdk = object : IPubsubController {
            override fun connectGenericTopicListener(topicURI: String, userID: Int, genericSubscriberListener: GenericSubscriberListener) {
                listeners[topicURI] = genericSubscriberListener
            }

            override fun disconnectGenericTopicListener(topicURI: String) {
                listeners.remove(topicURI)
            }
        }
        val controller = PubSubController(
            sdk,
            TwitchAccountManager(RuntimeEnvironment.getApplication()),
            GsonPubSubFactory(StreamUpdateTypeAdapterFactory().getFactories())
        )

        val counts = StreamUpdatePubSubClient(controller).streamViewerCountUpdates("42").test()
        // getValue throws if no listener is registered under "video-playback-by-id.42", so this
        // line also checks the topic name built from channel ID 42.
        val listener = listeners.getValue("video-playback-by-id.42")
        // A stream-up message arrives on the same topic but yields no count. Only the viewcount
        // message after it produces 1234.
        listener.eventTopicData("""{"type":"stream-up","server_time":1.0,"play_delay":0}""")
        listener.eventTopicData("""{"type":"viewcount","server_time":2.0,"viewers":1234}""")

        // assertValuesOnly also checks that the stream neither completed nor failed.
        counts.assertValuesOnly(1234)
        counts.cancel()
        // An empty key set shows that cancelling disconnected the channel's topic.
        assertEquals(emptySet<String>(), listeners.keys)
    }
}
