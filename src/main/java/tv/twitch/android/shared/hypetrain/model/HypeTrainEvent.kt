package tv.twitch.android.shared.hypetrain.model

import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApproaching
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainExecution

/**
 * One hype train event for the views, in the order they should be shown: a change to an ongoing
 * train (with the train as it is after the change) or an update of an approaching one.
 */
sealed class HypeTrainEvent {
    data class Ongoing(
        val eventType: HypeTrainEventType,
        val execution: HypeTrainExecution
    ) : HypeTrainEvent()

    data class Approaching(val approaching: HypeTrainApproaching) : HypeTrainEvent()
}
