/*
 * Events a chat tray reports: showing given content, or being dismissed.
 */
package tv.twitch.android.shared.community.points.tray

sealed class ChatTrayEvent {
    data class ChatTrayShowing(val content: String) : ChatTrayEvent()
    data class Dismissed(val dismissedFromRewards: Boolean) : ChatTrayEvent()
}
