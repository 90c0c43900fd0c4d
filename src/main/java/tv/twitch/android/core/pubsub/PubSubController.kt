/*
 * Shares one pubsub listener per resource topic among any number of typed subscribers.
 * subscribeToTopic registers the topic through registerTopicSubject, which keeps a PublishSubject
 * and the connection state in pubsubConnections and pushes raw listener payloads into that
 * subject. Each subscriber parses the strings with Gson. When a stream ends,
 * maybeUnsubscribeFromTopic drops the entry and disconnects once no observers are left.
 */
package tv.twitch.android.core.pubsub

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.sdk.GenericSubscriberListener
import tv.twitch.android.sdk.IPubsubController
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.flow

@Singleton
class PubSubController @Inject constructor(private val pubsubController: IPubsubController, private val accountManager: TwitchAccountManager,
                                           gsonFactory: GsonPubSubFactory) {

    /**
     * Keyed by resource topic. hasConnectionSucceeded is null while a connect is pending, true
     * after success and false after failure.
     */
    val pubsubConnections: MutableMap<PubSubResourceTopic, PubsubConnection> = ConcurrentHashMap()

    data class PubsubConnection(val publishSubject: PublishSubject<String>, var hasConnectionSucceeded: Boolean?)

    private val gson: Gson = gsonFactory.createGsonInstance()

    fun <T> subscribeToTopic(topic: PubSubResourceTopic, objectType: Class<T>): Flowable<T> {
        // If the topic needs auth and the user is logged out, the request is reported and the
        // returned stream completes at once without connecting.
        if (topic.getRequiresAuth() && !accountManager.isLoggedIn) {
            // These types of pubsub subscription shouldn't be possible to do when logged out
            CrashReporterUtil.throwDebugAndLogProd(R.string.pubsub_logged_out_subscribe, LogArg.Unsafe(topic.getTopicName()))
            return Flowable.empty()
        }
        // Deferred so the listener is registered when the stream is subscribed, using the user id
        // current at that moment.
        return Flowable.defer {
            registerTopicSubject(topic, accountManager.userId).flow()
        }.flatMap {
            // A payload that fails to parse is skipped, and the stream keeps receiving later
            // messages.
            try {
                Flowable.just(gson.fromJson(it, objectType))
            } catch (error: JsonParseException) {
                Flowable.empty<T>()
            }
        }.doFinally {
            // This runs on completion, error or cancellation. With two subscribers on one topic,
            // the first to end leaves an observer behind, so the connection stays open until the
            // second ends.
            maybeUnsubscribeFromTopic(topic)
        }
    }

    fun registerTopicSubject(topic: PubSubResourceTopic, userId: Int): PublishSubject<String> {
        val topicSubject = pubsubConnections[topic]?.publishSubject ?: PublishSubject.create<String>()
        // Connects again unless a previous connect is known to have succeeded, so a failed topic
        // is retried while its existing subject is reused.
        if (pubsubConnections[topic]?.hasConnectionSucceeded != true) {
            pubsubController.connectGenericTopicListener(
                topic.subscription, userId, object : GenericSubscriberListener {
                    override fun eventTopicData(data: String) {
                        topicSubject.onNext(data)
                    }
    
                    override fun onPubsubConnectionSucceeded() {
                        // The callbacks look up the entry by topic, so they update whichever entry
                        // is in the map at that time and do nothing once it has been removed.
                        pubsubConnections[topic]?.hasConnectionSucceeded = true
                    }
    
                    override fun onPubsubConnectionFailed() {
                        pubsubConnections[topic]?.hasConnectionSucceeded = false
                        pubsubController.disconnectGenericTopicListener(topic.subscription)
                    }
            })
            pubsubConnections[topic] = PubsubConnection(publishSubject = topicSubject, hasConnectionSucceeded = null)
        }
        return topicSubject
    }

    fun maybeUnsubscribeFromTopic(topic: PubSubResourceTopic) {
        if (pubsubConnections[topic]?.publishSubject?.hasObservers() == false) {
            pubsubConnections.remove(topic)
            pubsubController.disconnectGenericTopicListener(topic.subscription)
        }
    }
}
