/*
 * Live chat UI events: eight carry a single visibility or expanded flag, and two objects carry no
 * data.
 */
package tv.twitch.android.shared.theatre.data.pub.model

sealed class LiveChatEvent {
    data class ChatOverlayVisibilityChanged(val isVisible: Boolean) : LiveChatEvent()
    data class ExtensionVisibilityChanged(val isVisible: Boolean) : LiveChatEvent()
    data class LandscapeWidgetVisibilityChanged(val isVisible: Boolean) : LiveChatEvent()
    data class ChatTrayVisibilityChanged(val isVisible: Boolean) : LiveChatEvent()
    data class ChatRulesVisibilityChanged(val isVisible: Boolean) : LiveChatEvent()
    data class CommunityHighlightsVisibilityChanged(val isVisible: Boolean) : LiveChatEvent()
    /**
     * Unlike its siblings this carries an expanded flag rather than visibility.
     */
    data class MessageInputPromptExpandedChanged(val isExpanded: Boolean) : LiveChatEvent()
    data class BitsVisibilityChanged(val isVisible: Boolean) : LiveChatEvent()
    /**
     * As an object it has one shared instance, so it compares equal by identity.
     */
    object AnimatedEmotesSettingsDisplayRequested : LiveChatEvent()

    /**
     * Event to request forcing the landscape chat to appear
     */
    object ForceShowLandscapeChatRequested : LiveChatEvent()
}
