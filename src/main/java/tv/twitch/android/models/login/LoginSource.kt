package tv.twitch.android.models.login

/**
 * What a logged-out user tapped that led to the login screen; trackingString is sent with the
 * login page events.
 */
enum class LoginSource(val trackingString: String) {
    BroadcastingTab("broadcasting_tab"),
    ChannelFollowButton("channel_follow_button"),
    CreatorMode("creator_mode"),
    EnableNotificationsButton("enable_notifications_button"),
    GamesFollowButton("games_follow_button"),
    RecommendationFeedback("recommendation_feedback"),
    ReportAbuse("report_abuse"),
    SubscribeButton("subscribe_button"),
    WatchParties("watch_parties"),
    WhisperUser("whisper_user")
}
