package tv.twitch.android.shared.watchpartysdk.api.model

/**
 * UpdateStream's answer: when to report again.
 */
data class UpdateStreamResponse(val message: Message) {
    data class Message(val body: Body)
    data class Body(val statusCallbackIntervalSeconds: Int)
}
