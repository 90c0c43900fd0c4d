package tv.twitch.android.shared.chat.polls

/**
 * What the poll shows in chat: its banner, its voting sheet, the banner alone after the sheet
 * closed (HideVoting), or nothing.
 */
enum class PollsUIState {
    ShowBanner,
    ShowVoting,
    HideVoting,
    HideAll
}
