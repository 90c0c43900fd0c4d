package tv.twitch.android.shared.hypetrain.analytics

/**
 * What the viewer did with the hype train's views, as sent in the interaction event's
 * "action_name".
 */
enum class HypeTrainAction(val trackingValue: String) {
    Expand("expand"),
    Hide("hide"),
    LeaderName("leader_name"),
    MoreInfo("more_info")
}

/**
 * How the viewer acted, as sent in the interaction event's "action_type".
 */
enum class HypeTrainActionType(val trackingValue: String) {
    Click("click")
}
