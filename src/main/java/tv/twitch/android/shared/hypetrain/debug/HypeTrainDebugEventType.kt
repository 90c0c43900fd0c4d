/*
 * Debug actions that simulate each stage of an ongoing hype train.
 */
package tv.twitch.android.shared.hypetrain.debug

internal enum class HypeTrainDebugEventType {
    Start,
    Progress,
    LargeProgress,
    LevelUp,
    ConductorUpdate,
    Complete,
    Expire
}
