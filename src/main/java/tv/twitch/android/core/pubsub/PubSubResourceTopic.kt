package tv.twitch.android.core.pubsub

/* Holds the information necessary to generate a pubsub subscription string. */
data class PubSubResourceTopic internal constructor(private val topic: PubSubTopic, private val resourceId: String) {
    /**
     * For example, RAID.forId(123) gives "raid.123".
     */
    val subscription = "${topic.topicName}.$resourceId"

    fun getRequiresAuth(): Boolean { return topic.requiresAuth }
    fun getTopicName(): String { return topic.topicName }
}
