/*
 * Fixed catalogue of trackable UI components. Each entry pairs the snake_case componentName,
 * reported as the event's name, with an optional feature and a required category. The tracker
 * reads all three fields to build one event. Renaming componentName changes the reported value,
 * while renaming the enum constant does not.
 */
package tv.twitch.android.shared.analytics.availbility

/**
 * feature defaults to null, which reaches the event as a null feature property. category has no
 * default, so every entry must pick one.
 */
enum class AvailabilityComponent(
    val componentName: String,
    val feature: AvailabilityFeature? = null,
    val category: AvailabilityCategory
) {
    /**
     * Ads, AudioAds, DisplayAds and VideoAds all share the Ads feature and the MONETIZATION
     * category, so only componentName tells them apart in an event.
     */
    Ads(componentName = "ads", feature = AvailabilityFeature.Ads, category = AvailabilityCategory.MONETIZATION),
    /**
     * No feature is given here, so the event carries a null feature. The entry sits under WATCH
     * rather than DISCOVER.
     */
    ActivityFeed(componentName = "activity_feed", category = AvailabilityCategory.WATCH),
    AudioAds(componentName = "audio_ads", feature = AvailabilityFeature.Ads, category = AvailabilityCategory.MONETIZATION),
    BitsPicker(componentName = "bits_picker", feature = AvailabilityFeature.Bits, category = AvailabilityCategory.MONETIZATION),
    BitsPanel(componentName = "bits_panel", feature = AvailabilityFeature.Bits, category = AvailabilityCategory.MONETIZATION),
    CategoriesList(componentName = "categories_list", category = AvailabilityCategory.DISCOVER),
    Chat(componentName = "chat", feature = AvailabilityFeature.Chat, category = AvailabilityCategory.INTERACT),
    ClipsList(componentName = "clips_list", category = AvailabilityCategory.DISCOVER),
    CommunityPointsButton(
        componentName = "community_points_button",
        feature = AvailabilityFeature.CoPo,
        category = AvailabilityCategory.INTERACT
    ),
    CommunitySubGifting(
        componentName = "community_sub_gifting",
        feature = AvailabilityFeature.Subscriptions,
        category = AvailabilityCategory.MONETIZATION
    ),
    DiscoverTab(componentName = "discover_tab", category = AvailabilityCategory.DISCOVER),
    DisplayAds(componentName = "display_ads", feature = AvailabilityFeature.Ads, category = AvailabilityCategory.MONETIZATION),
    /**
     * componentName differs from the constant name: events report emote_picker_button, not
     * emote_picker.
     */
    EmotePicker(
        componentName = "emote_picker_button",
        feature = AvailabilityFeature.Emotes,
        category = AvailabilityCategory.INTERACT
    ),
    FollowButton(componentName = "follow_button", category = AvailabilityCategory.DISCOVER),
    FollowingTab(componentName = "following_tab", category = AvailabilityCategory.DISCOVER),
    /**
     * Setup and start share the Broadcasting feature and the WATCH category; only their names
     * separate the two steps.
     */
    MobileBroadcastingSetup(
        componentName = "mobile_broadcasting_setup",
        feature = AvailabilityFeature.Broadcasting,
        category = AvailabilityCategory.WATCH
    ),
    MobileBroadcastingStart(
        componentName = "mobile_broadcasting_start",
        feature = AvailabilityFeature.Broadcasting,
        category = AvailabilityCategory.WATCH,
    ),
    /**
     * Player has no feature and is the only WATCH entry besides ActivityFeed and the two
     * broadcasting entries.
     */
    Player(componentName = "player", category = AvailabilityCategory.WATCH),
    ProfileAbout(componentName = "profile_about", category = AvailabilityCategory.DISCOVER),
    ProfileRoot(componentName = "profile_root", category = AvailabilityCategory.DISCOVER),
    ProfileHome(componentName = "profile_home", category = AvailabilityCategory.DISCOVER),
    ProfileIconHome(componentName = "profile_icon_home", category = AvailabilityCategory.DISCOVER),
    ProfileSchedule(componentName = "profile_schedule", category = AvailabilityCategory.DISCOVER),
    SearchSuggestions(
        componentName = "search_suggestions",
        feature = AvailabilityFeature.Search,
        category = AvailabilityCategory.DISCOVER
    ),
    SearchResults(componentName = "search_results", feature = AvailabilityFeature.Search, category = AvailabilityCategory.DISCOVER),
    StreamsList(componentName = "streams_list", category = AvailabilityCategory.DISCOVER),
    /**
     * SubModal, SubButton and CommunitySubGifting all report the Subscriptions feature under
     * MONETIZATION.
     */
    SubModal(
        componentName = "sub_modal",
        feature = AvailabilityFeature.Subscriptions,
        category = AvailabilityCategory.MONETIZATION
    ),
    SubButton(
        componentName = "sub_button",
        feature = AvailabilityFeature.Subscriptions,
        category = AvailabilityCategory.MONETIZATION
    ),
    VideoAds(componentName = "video_ads", feature = AvailabilityFeature.Ads, category = AvailabilityCategory.MONETIZATION),
    VideosList(componentName = "videos_list", category = AvailabilityCategory.DISCOVER)
}
