/*
 * Debug actions that simulate an approaching hype train on screen.
 */
package tv.twitch.android.shared.hypetrain.debug

internal enum class HypeTrainApproachingDebugEventType {
    StartEasy,
    StartHard,
    SelfContribute,
    OtherContributes
}
