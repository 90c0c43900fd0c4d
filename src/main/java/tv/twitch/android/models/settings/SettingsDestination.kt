package tv.twitch.android.models.settings

/**
 * The settings screens that can be opened directly. Passed between screens by ordinal, so the
 * order must stay.
 */
enum class SettingsDestination {
    Settings,
    Account,
    EditProfile,
    Preferences,
    Notifications,
    PushNotifications,
    EmailNotifications,
    ChannelNotifications,
    Subscriptions,
    Dashboard,
    PersonalizedAds,
    SecurityPrivacy,
    ViewerChatFilters,
    PhoneNumberSettings,
    PasswordConfirmation,
    ChangePassword,
    AddEmail,
    EmailSettingsVerified,
    EmailSettingsUnverified,
    TwoFactorAuthenticationEnable,
    TwoFactorAuthenticationDisable,
    RecommendationsFeedback,
    RecommendationsFeedbackPerCategory,
    RecommendationsFeedbackPerChannel,
    RecommendationsFeedbackPerVideos,
    ClearAmazonLogin,
    System,
    Legal,
    Licenses,
    Credits,
    CommunityGuidelines,
    SubmitBugReport
}
