/*
 * Describes what a chat tray shows. Every variant carries a title, description and icon, and
 * callers choose a layout by matching the sealed subclass.
 */
package tv.twitch.android.shared.community.points.tray

sealed class ChatTrayConfiguration {
    abstract val title: String
    abstract val description: String
    abstract val icon: Icon

    data class RewardsChatTrayWithIcon(
        override val title: String,
        override val description: String,
        override val icon: Icon
    ) : ChatTrayConfiguration()

    /**
     * Optional populated content and an optional action; either may be null.
     */
    data class GenericChatTrayWithIcon(
        override val title: String,
        override val description: String,
        override val icon: Icon,
        val populatedContent: String?,
        val action: (() -> Unit)?
    ) : ChatTrayConfiguration()

    /**
     * Adds required auxiliary text and icon, plus an icon background that may be null.
     */
    data class RewardsChatTrayWithIconAndAuxiliaryInfo(
        override val title: String,
        override val description: String,
        override val icon: Icon,
        val iconBackground: String?,
        val auxiliaryText: String,
        val auxiliaryIcon: Icon
    ) : ChatTrayConfiguration()
}
