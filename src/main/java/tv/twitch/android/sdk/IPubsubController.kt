/*
 * A listener is attached per topic URI and user id, and detached by topic URI alone.
 */
package tv.twitch.android.sdk

/**
 * Subscribes listeners to pub-sub topics.
 */
interface IPubsubController {
    fun connectGenericTopicListener(topicURI: String, userID: Int, genericSubscriberListener: GenericSubscriberListener)

    fun disconnectGenericTopicListener(topicURI: String)
}
