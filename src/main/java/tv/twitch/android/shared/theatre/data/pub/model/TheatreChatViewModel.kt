/*
 * Holds the chat visibility state for theatre mode and works out whether chat shows in landscape.
 */
package tv.twitch.android.shared.theatre.data.pub.model

data class TheatreChatViewModel(
    val isPreferredVisibleByUser: Boolean,
    val overlaysPlayerInLandscape: Boolean,
    val isExpandedByUser: Boolean,
    val isChatOverlayVisible: Boolean = false,
    private val isChatRulesVisible: Boolean = false,
    private val isChatTrayVisible: Boolean = false,
    private val isMessageInputPromptVisible: Boolean = false,
    private val isCommunityHighlightsVisible: Boolean = false,
    private val isExtensionsVisible: Boolean = false,
) {
    // elements that require chat to be forced open
    val hasForcingChatElements =
        isChatOverlayVisible
                || isChatRulesVisible
                || isChatTrayVisible
                || isMessageInputPromptVisible
                || isCommunityHighlightsVisible
                || isExtensionsVisible

    /**
     * True when the user prefers chat visible or any forcing element is shown. For example, a
     * preference of false with the chat tray visible still gives true. The five private flags are
     * used only by hasForcingChatElements, which is computed once at construction, so change them
     * through copy.
     */
    val isLandscapeChatVisible get() = isPreferredVisibleByUser || hasForcingChatElements
}
