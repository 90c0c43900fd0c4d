/*
 * Debug events sent to the debug dispatcher, split into ongoing and approaching train simulations.
 */
package tv.twitch.android.shared.hypetrain.debug

internal sealed class HypeTrainDebugEvent {
    data class Ongoing(val eventType: HypeTrainDebugEventType) : HypeTrainDebugEvent()
    data class Approaching(val eventType: HypeTrainApproachingDebugEventType) : HypeTrainDebugEvent()
}
