package tv.twitch.android.shared.hypetrain.model

/**
 * What happened to an ongoing hype train: the pubsub kinds, plus Reset when a fresh fetch
 * replaces the train the app knew.
 */
enum class HypeTrainEventType {
    Start,
    Progress,
    LevelUp,
    ConductorUpdate,
    Ended,
    Reset
}
