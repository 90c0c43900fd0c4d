package tv.twitch.android.shared.api.pub.hypetrain

/**
 * Represents hype train information either when a hype train is ongoing or when one is approaching.
 */
sealed class HypeTrainResponse {
    data class Ongoing(val execution: HypeTrainExecution) : HypeTrainResponse()
    data class Approaching(val approaching: HypeTrainApproaching) : HypeTrainResponse()
    /**
     * No hype train is ongoing or approaching; one shared instance.
     */
    object None : HypeTrainResponse()
}
