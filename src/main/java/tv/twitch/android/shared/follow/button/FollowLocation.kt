/*
 * Lists the places a follow can start from, each with the fixed string sent in tracking for that
 * place.
 */
package tv.twitch.android.shared.follow.button

enum class FollowLocation(val trackingString: String) {
    EmoteCard("emote_card"),
    EmotePicker("emote_picker"),
    Player("mobile_player"),
    Profile("mobile_profile"),
    Onboarding("onboarding"),
    MobileDashboard("mobile_dashboard"),
    ChatRestrictions("chat_restrictions"),
    IgnoreDialog("ignore_user"),
    BrowseGame("browse_game"),
    Clipfinity("clipfinity"),
    SearchResults("search_results"),
    Unknown("")
}
