package tv.twitch.android.sdk

/**
 * Receives the data of one pub-sub topic and learns whether subscribing to it worked.
 */
interface GenericSubscriberListener {
    fun eventTopicData(data: String)

    fun onPubsubConnectionSucceeded()

    fun onPubsubConnectionFailed()
}
